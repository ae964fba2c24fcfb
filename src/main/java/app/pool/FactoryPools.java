package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于创建可重用对象池的工具类。
 */
public final class FactoryPools {
  /** 池中对象可以实现的接口，用于标记实例是否已被释放 */
  public interface Poolable {
    /**
     * 返回用于记录释放状态的{@link Releasable}。
     */
    Releasable getReleasable();
  }

  /**
     * 可在{@link #reset(Object)}中重置实例的对象。
   *
   * @param <T> 重置的实例类型。
   */
  public interface Resetter<T> {
    /**
     * 重置实例以备将来重复使用
     * <p> 一旦重置该实例就会返回到池
     *
     * @param object 要重置的实例。
     */
    void reset(T object);
  }

  /**
     * 可以在池中实例化实例的对象
   * @param <T> 被创建的实例的类。
   */
  public interface Factory<T> {
    /**
     * 返回一个新的实例传递给配置的池
     */
    T create();
  }

  /**
     * 创建大小为 20 的列表池
   * @see #listPool(int)
   */
  public static <T> Pools.Pool<List<T>> defaultListPool() {
    // Holds at most 20 released lists. Once it is full, the synchronized pool refuses further
    // releases.
    return listPool(20);
  }

  /**
   * Shared no-op resetter for pools whose objects need no clearing.
   */
  public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
     * Creates a pool that is used to reuse {@code T} instances.
   *
   * @param factory Produces new instances of the object with type {code T}.
   * @param resetter Resets instances of {@code T} to be used later.
   * @param pool Pool instance to be used to store used instances.
   * @param <T> Object type to be pooled.
   * @return Usable pool implementation
   */
  public static <T> Pools.Pool<T> create(Pools.Pool<T> pool,
      Factory<T> factory, Resetter<T> resetter) {
    // Empty acquires are filled by the factory, and every release passes through the resetter
    // first.
    return new SimplePool<>(pool, factory, resetter);
  }

  /**
     * Pool wrapper that creates missing instances with a factory and resets instances on release.
   * @param <T> Object type that will be put in pool.
   */
  public static final class SimplePool<T> implements Pools.Pool<T> {
    public final Resetter<T> resetter;
    public final Factory<T> factory;
    public final Pools.Pool<T> pool;

    public SimplePool(Pools.Pool<T> pool,
        Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // An empty pool returns null, so a new instance is created. Acquire returns null only if the
      // factory does.
      T instance = pool.acquire();
      if (instance == null) {
        instance = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + instance.getClass());
        }
      }
      // Poolable instances are marked live on every acquire, pooled or new, so throwIfReleased
      // passes until the next release.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getReleasable().setReleased(false);
      }
      return instance;
    }

    @Override
    public boolean release(T instance) {
      // The instance is marked released and reset before it goes back, so a later acquire gets a
      // cleared instance. A false result means the pool was full and the instance is dropped.
      if (instance instanceof Poolable) {
         ((Poolable) instance).getReleasable().setReleased(true);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  /**
     * Creates a pool for {@link ArrayList} instances.
   *
   * @param size Max size of the pool.
   * @param <T> Type of {@link ArrayList} elements.
   * @return New pool instance.
   */
  public static <T> Pools.Pool<List<T>> listPool(int size) {
    // The synchronized pool lets lists be acquired and released from several threads. Each list is
    // cleared on release.
    return create(
        new Pools.SynchronizedPool<List<T>>(size),
        new FactoryPools.Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            object.clear();
          }
        });
  }

  /**
   * The unchecked cast holds because the no-op resetter never touches its argument.
   */
  @SuppressWarnings("unchecked")
  public static <T> Resetter<T> emptyResetter() {
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /**
     * Create a pool of the given size for T objects which implement {@link Poolable}.
   * @param size The max size of the pool.
   * @param factory Produces new instances for the pool.
   * @param <T> The class that is placed in the pool.
   * @return A new pool.
   */
  public static <T extends Poolable> Pools.Pool<T> sizedPool(int size,
      Factory<T> factory) {
    // Thread-safe variant. Instances come back unchanged because the resetter does nothing.
    Pools.Pool<T> pool = new Pools.SynchronizedPool<>(size);
    return pool(pool, factory);
  }

  /**
     * Create a pool for T objects which implement {@link Poolable}.
   *
   * @param pool The pool to use for storing instances.
   * @param factory Produces new instances for the pool.
   * @param <T> The class that is placed in the pool.
   * @return A new pool.
   */
  public static <T extends Poolable> Pools.Pool<T> pool(Pools.Pool<T> pool,
      Factory<T> factory) {
    return create(pool, factory, FactoryPools.<T>emptyResetter());
  }

  /**
     * Create a pool for T objects which implement {@link Poolable}.
   *
   * @param size The max size of the pool.
   * @param factory Produces new instances for the pool.
   * @param <T> The class that is placed in the pool.
   * @return A new pool.
   */
  public static <T extends Poolable> Pools.Pool<T> pool(int size,
      Factory<T> factory) {
    // Pools.SimplePool is not synchronized, so this pool must stay on one thread.
    Pools.Pool<T> pool = new Pools.SimplePool<>(size);
    return pool(pool, factory);
  }
}
