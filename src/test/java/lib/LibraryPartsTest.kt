package lib

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.fileio.FileException
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.gms.tasks.TaskCompletionSource
import enums.EnumEntriesList
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pool.SynchronizedPool
import ui.viewtree.viewTreeSequence
import versions.LibraryVersion
import versions.MultiCallback
import versions.VersionSetInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryPartsTest {

    @Test
    fun poolIsLastInFirstOutBoundedAndRefusesDoubleRelease() {
        val pool = SynchronizedPool<Any>(2)
        val a = Any()
        val b = Any()
        assertTrue(pool.release(a) && pool.release(b))
        assertThrows(IllegalStateException::class.java) { pool.release(b) }
        assertFalse(pool.release(Any()))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun enumEntriesFindByOrdinalOnly() {
        val entries = EnumEntriesList(arrayOf(TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS))
        assertEquals(1, entries.indexOf(TimeUnit.MICROSECONDS))
        assertFalse(TimeUnit.MILLISECONDS in entries)
        assertFalse(TimeUnit.NANOSECONDS in EnumEntriesList(arrayOf(TimeUnit.SECONDS)))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun versionDescriptionAddsRegisteredVersions() {
        val registrar = MultiCallback(0)
        val info = VersionSetInfo(linkedSetOf(LibraryVersion("a", "1"), LibraryVersion("b", "2")), registrar)
        assertEquals("a/1 b/2", info.description)
        (registrar.target as MutableSet<LibraryVersion>).add(LibraryVersion("x", "9"))
        assertEquals("a/1 b/2 x/9", info.description)
    }

    @Test
    fun taskLatchOpensOnSuccessFailureOrCancelAndKind7HoldsItsTarget() {
        val success = MultiCallback(4)
        TaskCompletionSource<Any>().apply { task.addOnSuccessListener(success); setResult(1) }
        val failure = MultiCallback(4)
        TaskCompletionSource<Any>().apply { task.addOnFailureListener(failure); setException(Exception()) }
        val cancel = MultiCallback(4)
        val canceller = CancellationTokenSource()
        TaskCompletionSource<Any>(canceller.token).task.addOnCanceledListener(cancel)
        canceller.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        for (latch in listOf(success, failure, cancel)) assertEquals(0L, (latch.target as CountDownLatch).count)
        val dao = Any()
        assertSame(dao, MultiCallback(7, dao).target)
    }

    @Test
    fun swipeDismissCommandHidesTheViewAndTellsTheListener() {
        val view = View(ApplicationProvider.getApplicationContext<Application>())
        val dismissed = mutableListOf<View>()
        val behavior = SwipeDismissBehavior<View>()
        behavior.listener = object : SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: View) { dismissed += view }
            override fun onDragStateChanged(state: Int) {}
        }
        assertTrue(MultiCallback(0, behavior).perform(view, null))
        assertEquals(0f, view.alpha)
        assertEquals(listOf(view), dismissed)
    }

    @Test
    fun fileExceptionNamesBothFiles() {
        assertEquals("a -> b: exists", FileException(File("a"), File("b"), "exists").message)
    }

    @Test
    fun viewTreeYieldsRootThenAllDescendants() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val root = FrameLayout(context)
        val row = LinearLayout(context)
        val leaf = View(context)
        val last = View(context)
        row.addView(leaf)
        root.addView(row)
        root.addView(last)
        assertEquals(listOf(root, row, leaf, last), viewTreeSequence(root).toList())
    }
}
