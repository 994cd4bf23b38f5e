/*
 * Checks that PageListFactory reads its source lambda again on every get(), so a later change
 * shows only in later results.
 */
package app.pages

import org.junit.Assert.assertEquals
import org.junit.Test

class PageListFactoryTest {
    @Test
    fun eachGetBuildsFromTheCurrentList() {
        val first = object : Page {}
        val second = object : Page {}
        val pages = mutableListOf<Page>(first)
        val factory = PageListFactory { pages }
        val before = factory.get()
        // Appending after the first get must leave before unchanged, which proves get returned a
        // copy and not the live list.
        pages += second
        assertEquals(listOf(first), before)
        assertEquals(listOf(first, second), factory.get())
    }
}
