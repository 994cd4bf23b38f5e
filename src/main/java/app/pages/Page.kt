/*
 * Marker type for pages, plus a mutable list that copies the pages it is given.
 */
package app.pages

interface Page

class PageList(pages: List<Page>) : ArrayList<Page>(pages)
