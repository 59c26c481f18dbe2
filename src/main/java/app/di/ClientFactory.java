/*
 * Builds a t_2 by calling each of five injected providers once and passing the results to the t_2
 * constructor in a fixed order. create wraps the constructor, newInstance accepts the five values
 * directly, and get() calls every provider on each call.
 */
package app.di;

import app.di.t_2;

public final class ClientFactory implements z6.b_2<t_2> {
  private final od.a_2<h7.a_2> dispatcherProvider;

  private final od.a_2<h7.a_2> ioDispatcherProvider;

  private final od.a_2<d7.e_2> configStoreProvider;

  private final od.a_2<e7.r_2> storageProvider;

  private final od.a_2<e7.v_2> cacheProvider;

  public ClientFactory(od.a_2<h7.a_2> dispatcherProvider,
      od.a_2<h7.a_2> ioDispatcherProvider, od.a_2<d7.e_2> configStoreProvider,
      od.a_2<e7.r_2> storageProvider, od.a_2<e7.v_2> cacheProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.configStoreProvider = configStoreProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ClientFactory create(od.a_2<h7.a_2> dispatcherProvider,
      od.a_2<h7.a_2> ioDispatcherProvider, od.a_2<d7.e_2> configStoreProvider,
      od.a_2<e7.r_2> storageProvider, od.a_2<e7.v_2> cacheProvider) {
    return new ClientFactory(dispatcherProvider, ioDispatcherProvider, configStoreProvider, storageProvider, cacheProvider);
  }

  public static t_2 newInstance(h7.a_2 dispatcher, h7.a_2 ioDispatcher,
      d7.e_2 configStore, e7.r_2 storage, e7.v_2 cache) {
    return new t_2(dispatcher, ioDispatcher, configStore, storage, cache);
  }

  @Override
  public t_2 get() {
    // The argument order must match the t_2 constructor. The two h7.a_2 providers have the same
    // type, so swapping them would still compile but would pass the values in the wrong positions.
    return newInstance(dispatcherProvider.get(), ioDispatcherProvider.get(), configStoreProvider.get(), storageProvider.get(), cacheProvider.get());
  }
}
