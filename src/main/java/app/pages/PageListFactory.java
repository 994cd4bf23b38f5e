package app.pages;

import factory.Factory;
import provider.Provider;
import java.util.List;

public final class PageListFactory implements Factory {
  /**
   * Asked for a page list on each get call rather than once at construction.
   */
  private final Provider<List<? extends Page>> listProvider;

  public PageListFactory(Provider<List<? extends Page>> listProvider) {
    this.listProvider = listProvider;
  }
  @Override
  public Object get() {
    // Each call wraps the provider's current list in a new PageList.
    return new PageList(listProvider.get());
  }
}
