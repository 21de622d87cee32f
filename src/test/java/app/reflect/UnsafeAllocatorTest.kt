/*
 * Checks the shared allocator: it must build an object without running any constructor, reject
 * interfaces and abstract classes with the exact reasons, and UnsupportedAllocator must always
 * refuse.
 */
package app.reflect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class UnsafeAllocatorTest {
    /**
     * Its init block throws, so any allocation that ran the constructor would fail the test.
     */
    class Refusing(@JvmField val count: Int) {
        @JvmField
        var name: String? = "set"

        init {
            throw IllegalStateException("constructor ran")
        }
    }

    abstract class Shape

    @Test
    fun allocatesWithoutTheConstructorAndRefusesInterfacesAndAbstractClasses() {
        // Fields keep JVM defaults, 0 and null, because neither the constructor nor the
        // initializer of name ran.
        val made = UnsafeAllocator.INSTANCE.newInstance(Refusing::class.java) as Refusing
        assertEquals(0, made.count)
        assertEquals(null, made.name)

        val forInterface = assertThrows(AssertionError::class.java) { UnsafeAllocator.INSTANCE.newInstance(Runnable::class.java) }
        assertEquals(
            "UnsafeAllocator is used for non-instantiable type: Interfaces can't be instantiated! Interface name: java.lang.Runnable",
            forInterface.message
        )
        val forAbstract = assertThrows(AssertionError::class.java) { UnsafeAllocator.INSTANCE.newInstance(Shape::class.java) }
        assertEquals(
            "UnsafeAllocator is used for non-instantiable type: Abstract classes can't be instantiated! Class name: " +
                Shape::class.java.name, forAbstract.message
        )
        // The last resort throws for any type, even an instantiable one.
        val lastResort = assertThrows(UnsupportedOperationException::class.java) { UnsupportedAllocator().newInstance(Refusing::class.java) }
        assertEquals("Cannot allocate " + Refusing::class.java, lastResort.message)
    }
}
