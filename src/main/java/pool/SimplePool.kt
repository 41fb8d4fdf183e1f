/*
 * Keeps a fixed-capacity stack of reusable instances. release pushes an instance onto the top and
 * acquire pops the most recently released one. Slots 0 until size hold the pooled objects and
 * every slot from size onward is null. No locking is done here; SynchronizedPool adds it.
 */
package pool

import androidx.core.util.Pools.Pool as ObjectPool

open class SimplePool<T : Any>(maxPoolSize: Int) : ObjectPool<T> {

    private val items: Array<Any?>
    private var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    public override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance: T = items[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference, so it no longer holds the handed-out
            // instance.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    /**
     * Returns false and keeps nothing when the pool is full.
     */
    public override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

}
