/*
 * Tracks whether a pooled instance has been released. create returns a ReleasableImpl, whose flag
 * is written by setReleased and checked by throwIfReleased, which throws IllegalStateException
 * once the flag is true.
 */
package app.pool;

/**
 * 用来标记一个实例是否已经被释放
 *
 */

public abstract class Releasable {

    public static Releasable create() {
        return new ReleasableImpl();
    }

    public Releasable() {
    }

    public abstract void throwIfReleased();

    public abstract void setReleased(boolean released);

    public static class ReleasableImpl extends Releasable {
        /**
         * Volatile so that a release made on one thread is seen by checks on another.
         */
        public volatile boolean released;

        public ReleasableImpl() {
        }

        @Override
        public void throwIfReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");//自动查检 实例是否已经被回收
            }
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }
    }
}
