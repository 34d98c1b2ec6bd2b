/*
 * Drives the template screens under Robolectric against a local template server. It covers topic
 * loading with both, one or neither base URL answering, the sketch and trace list, the
 * per-category template list, the gallery and camera permission flow, and the favourites grid.
 * Each test starts from resetTemplateState, which restores the static state in SystemUtils and
 * AdUtils that tests share and points both API clients back at the superclass's server. Tests swap
 * sources with useSources, run the fetch on Dispatchers.IO and wait on its job. They then assert
 * on SystemUtils fields, adapter contents and the intents a screen starts, read through
 * Intent.extras in a fixed order.
 */
package app

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ads.AdUtils
import app.adapter.ImageCardHolder
import app.adapter.ModelHolder
import app.adapter.RemoteAdapter
import app.adapter.RowAdapter
import app.adapter.RowHolder
import app.adapter.ShimmerCardHolder
import app.dialogs.SheetDialog
import app.ui.actions.FetchTopicsCoroutine
import com.bralelio.trace.ardraw.convert.photo.data.DataInstance
import com.bralelio.trace.ardraw.convert.photo.data.DataInstancePreventive
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.ui.CameraActivity
import com.bralelio.trace.ardraw.convert.photo.ui.FavoriteActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TemplateApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TemplatesTest : AppTest() {
    /**
     * Port 1 on the loopback address is expected to refuse connections, so the tests use it as a
     * source that never answers.
     */
    private val dead = "http://127.0.0.1:1/"

    /**
     * These statics outlive a test in the same process, so each test puts them back before it
     * runs. Without this, one test's topics, favourites or ad state would leak into the next.
     */
    @Before
    fun resetTemplateState() {
        SystemUtils.isURLFail = false
        SystemUtils.STATUS_CONNECT = true
        SystemUtils.listParent.clear()
        SystemUtils.arr2.clear()
        dropLostPost(SystemUtils._traceSketchListStatus)
        SystemUtils._traceSketchListStatus.value = false
        SystemUtils.listFavoriteTemplate = ArrayList()
        AdUtils.currentAd = null
        AdUtils.showing = false
        useSources(server.url, server.url)
    }

    /** A post of an earlier test whose message the looper reset dropped leaves LiveData pending, so that no later post is delivered. */
    private fun dropLostPost(data: LiveData<*>) {
        // postValue only schedules a delivery when mPendingData holds NOT_SET, so writing that
        // sentinel back re-arms posting. Both names are private fields of androidx LiveData, read
        // by reflection.
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(data, notSet)
    }

    /** The API clients are built once per process (lazy); rebuild them, through the app's createApi, on these bases. */
    private fun useSources(first: String, second: String) {
        SystemUtils.BASE_URL = first
        SystemUtils.BASE_URL_1 = second
        DataInstance.api
        DataInstancePreventive.api
        for (holder in listOf(DataInstance, DataInstancePreventive)) {
            // Kotlin keeps a by-lazy property's Lazy in a static field named api$delegate on the
            // object class. Its _value field holds the cached client, so replacing it makes the
            // next read of api return the client createApi just built on the new base URLs.
            val lazy = holder.javaClass.getDeclaredField("api\$delegate").apply { isAccessible = true }.get(null)
            val api = holder.javaClass.getDeclaredMethod("createApi").apply { isAccessible = true }.invoke(holder)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, api)
        }
    }

    private fun fetchTopics() {
        // The fetch runs off the main thread. waitFor polls until the job ends, then idle(100)
        // gives the main looper time to deliver what the fetch posted, such as the status
        // LiveData.
        val job = CoroutineScope(Dispatchers.IO).launch { FetchTopicsCoroutine().invoke() }
        waitFor { job.isCompleted }
        idle(100)
    }

    private fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        // findViewHolderForAdapterPosition returns null until that position has been laid out, so
        // the loop waits before the !! read.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    /** Waits for the picture and the end of its shimmer, then checks that the picture shows at the shimmer's size. */
    private fun assertPictureShown(shimmer: View, picture: View) {
        waitFor { shimmer.visibility == View.GONE && (picture as ImageView).drawable != null }
        idle(100)
        // Equal width and height tie the picture to the shimmer's box, and height > 0 rules out
        // both being zero-sized.
        assertTrue(picture.isShown && picture.width == shimmer.width && picture.height == shimmer.height && picture.height > 0)
    }

    /**
     * The feature given here comes back as the last element of extras() on intents this screen
     * starts, for example "sketch" in the sketch-list test.
     */
    private fun sketchTrace(feature: String) = Robolectric.buildActivity(SketchTraceActivity::class.java,
        Intent(app, SketchTraceActivity::class.java).putExtra("intent_key", feature)).setup().get()

    /**
     * The template list is opened the way the sketch list opens it: category in intent_key_detail,
     * source kind "url_type", and the feature fixed to trace.
     */
    private fun templates(category: String) = Robolectric.buildActivity(TemplateActivity::class.java,
        Intent(app, TemplateActivity::class.java).putExtra("intent_key_detail", category)
            .putExtra("intent_key_type", SystemUtils.TRACE_FEATURE).putExtra("intent_key", "url_type")).setup().get()

    /**
     * Order: activity class name, intent_key, intent_key_detail, intent_key_type. A missing extra
     * reads as null, as in the camera intent, which has no detail.
     */
    private fun Intent.extras(): List<String?> =
        listOf(component?.className, getStringExtra("intent_key"), getStringExtra("intent_key_detail"), getStringExtra("intent_key_type"))

    @Test
    fun topicsLoadFromTheStartThenFromTheSecondSourceThenNone() {
        // The splash starts the first fetch against the live server, and the status LiveData
        // turning true marks its end.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { SystemUtils._traceSketchListStatus.value == true }
        assertEquals(listOf("flower", "animal", "anime"), SystemUtils.listParent.map { it.category })
        assertEquals(listOf("flower", "animal", "anime"), SystemUtils.arr2.map { it.item.category })
        // Index 1 is animal. Checking its first and last links shows the thumbnails keep the
        // server's order from animal_1 to animal_6.
        assertEquals(listOf("images/animal/animal_1.png", "images/animal/animal_6.png"),
            SystemUtils.arr2[1].arr.let { listOf(it.first().link, it.last().link) })
        assertTrue(SystemUtils.STATUS_CONNECT)
        assertFalse(SystemUtils.isURLFail)

        // First source dead, second live: the fetch falls back, sets isURLFail, and still fills
        // all three categories with STATUS_CONNECT kept true.
        useSources(dead, server.url)
        // Cleared first, so the three entries counted below can only come from this fetch.
        SystemUtils.arr2.clear()
        SystemUtils._traceSketchListStatus.value = false
        fetchTopics()
        assertTrue(SystemUtils.isURLFail)
        assertEquals(3, SystemUtils.arr2.size)
        assertEquals(6, SystemUtils.arr2[2].arr.size)
        assertTrue(SystemUtils.STATUS_CONNECT)
        assertEquals(true, SystemUtils._traceSketchListStatus.value)

        // Both sources dead: STATUS_CONNECT drops to false, yet the status still turns true, which
        // is what lets waiting screens stop loading.
        useSources(dead, dead)
        SystemUtils._traceSketchListStatus.value = false
        fetchTopics()
        assertFalse(SystemUtils.STATUS_CONNECT)
        assertEquals(true, SystemUtils._traceSketchListStatus.value)

        // A second server rooted at target/no-data answers requests but yields no topics. That
        // still ends with STATUS_CONNECT false.
        val empty = TemplateApiServer.start(File("target/no-data"))
        useSources(dead, empty.url)
        // Reset to true, so the false asserted below can only come from this fetch.
        SystemUtils.STATUS_CONNECT = true
        SystemUtils._traceSketchListStatus.value = false
        fetchTopics()
        empty.stop()
        assertFalse(SystemUtils.STATUS_CONNECT)
        assertEquals(true, SystemUtils._traceSketchListStatus.value)
    }

    @Test
    fun sketchListWaitsForTheStatusThenShowsCategoriesThatOpenTheirTemplates() {
        // Built before any fetch in this test. resetTemplateState left the status false, so the
        // loading dialog must still be up.
        val screen = sketchTrace(SystemUtils.SKETCH_FEATURE)
        assertTrue(screen.loading.isShowing)
        fetchTopics()
        assertFalse(screen.loading.isShowing)
        assertEquals(View.GONE, screen.binding.noConnectionView.visibility)

        val rows = screen.binding.rvItems
        // One row per category once the status arrives: flower, animal, anime.
        waitFor { rows.adapter!!.itemCount == 3 }
        val flower = rows.holderAt(0) as ModelHolder
        assertEquals("Flower", flower.item.title.text.toString())
        val thumbnails = flower.item.recyclerView
        assertEquals(6, (thumbnails.adapter as RemoteAdapter).currentList.size)

        // The row title and a thumbnail both open the same category list. The last extra is the
        // feature, sketch here.
        click(flower.item.title)
        assertEquals(listOf(TemplateActivity::class.java.name, "url_type", "flower", "sketch"),
            shadowOf(screen).nextStartedActivity.extras())
        click(thumbnails.holderAt(2).itemView)
        assertEquals(listOf(TemplateActivity::class.java.name, "url_type", "flower", "sketch"),
            shadowOf(screen).nextStartedActivity.extras())

        val remote = thumbnails.adapter as RemoteAdapter
        // Shrinking the submitted list checks that the diff removes views, not only data: six
        // thumbnails become two child views.
        remote.submitList(remote.currentList.take(2))
        waitFor { remote.currentList.size == 2 }
        idle(100)
        assertEquals(2, thumbnails.childCount)
    }

    @Test
    fun sketchListShowsNoConnectionAndTemplateListStopsLoadingWhenBothSourcesFail() {
        // Both sources are dead before the screen is built, so its first fetch fails outright.
        useSources(dead, dead)
        val screen = sketchTrace(SystemUtils.TRACE_FEATURE)
        fetchTopics()
        assertFalse(screen.loading.isShowing)
        assertEquals(View.VISIBLE, screen.binding.noConnectionView.visibility)
        assertEquals(0, screen.binding.rvItems.adapter!!.itemCount)

        // With no topics loaded, the template list for a category must still end its loading and
        // show zero rows.
        val list = templates("anime")
        waitFor { !list.loading.isShowing }
        assertEquals(0, list.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun galleryAndCameraAskPermissionThenOpenTheirScreensAndSendToSettingsAfterTwoDenials() {
        val screen = sketchTrace(SystemUtils.TRACE_FEATURE)
        val gallery = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        click(screen.binding.btnGallery)
        assertEquals(SystemUtils.STORAGE_PERMISSION_CODE, shadowOf(screen).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(*gallery)
        // The result is delivered by hand after granting, standing for the system's answer to the
        // request the click made.
        screen.onRequestPermissionsResult(SystemUtils.STORAGE_PERMISSION_CODE, gallery, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picked Uri travels as intent_key_detail, with source kind uri_type and the trace
        // feature.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/photo/7")))
        assertEquals(listOf(SketchingActivity::class.java.name, "uri_type", "content://media/photo/7", "trace"),
            shadowOf(screen).nextStartedActivity.extras())

        shadowOf(screen).clearNextStartedActivities()
        val camera = arrayOf(Manifest.permission.CAMERA)
        click(screen.binding.btnCamera)
        assertEquals(SystemUtils.CAMERA_PERMISSION_CODE, shadowOf(screen).lastRequestedPermission.requestCode)
        // Two denials arm the settings path: the next tap shows a dialog instead of requesting
        // again, and starts nothing.
        repeat(2) { screen.onRequestPermissionsResult(SystemUtils.CAMERA_PERMISSION_CODE, camera, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        assertNull(shadowOf(screen).nextStartedActivity)
        click(screen.binding.btnCamera)
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(settings.isShowing)
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(100)
        // The dialog's positive button opens the app's details page in system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(screen).nextStartedActivity.action)

        shadowOf(app).grantPermissions(*camera)
        screen.onRequestPermissionsResult(SystemUtils.CAMERA_PERMISSION_CODE, camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(CameraActivity::class.java.name, "uri_type", null, "trace"), shadowOf(screen).nextStartedActivity.extras())
    }

    @Test
    fun templateListShowsSavedFavouritesOpensSketchingAndTheHeartSavesTheList() {
        // anime_2 is saved as a favourite before the screen opens, so it should load already
        // marked.
        SystemUtils.saveTemplateList(app, arrayListOf(TemplateModel("images/anime/anime_2.png", true)))
        val screen = templates("anime")
        assertEquals("Anime", screen.binding.tvTitle.text.toString())
        waitFor { !screen.loading.isShowing }
        val rows = screen.adapter.value as RowAdapter
        // The six anime templates in server order; only index 1 matches a saved link.
        assertEquals(listOf(false, true, false, false, false, false), rows.items.map { (it as TemplateModel).fravorite })

        val first = screen.binding.recyclerView.holderAt(0) as RowHolder
        assertPictureShown(first.binding.label, first.binding.primary)
        val camera = arrayOf(Manifest.permission.CAMERA)
        first.binding.primary.performClick()
        assertEquals(SystemUtils.CAMERA_PERMISSION_CODE, shadowOf(screen).lastRequestedPermission.requestCode)
        // The same two-denial rule as on the trace screen: the next tap on the picture shows the
        // settings dialog and starts nothing.
        repeat(2) { screen.onRequestPermissionsResult(SystemUtils.CAMERA_PERMISSION_CODE, camera, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        shadowOf(screen).clearNextStartedActivities()
        first.binding.primary.performClick()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertNull(shadowOf(screen).nextStartedActivity)
        shadowOf(app).grantPermissions(*camera)
        screen.onRequestPermissionsResult(SystemUtils.CAMERA_PERMISSION_CODE, camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val sketching = listOf(SketchingActivity::class.java.name, "url_type", "images/anime/anime_1.png", "trace")
        assertEquals(sketching, shadowOf(screen).nextStartedActivity.extras())
        // Once the permission is granted, each tap starts SketchingActivity with the same extras.
        first.binding.primary.performClick()
        assertEquals(sketching, shadowOf(screen).nextStartedActivity.extras())

        // The heart toggles the model and rewrites the saved list. The newly liked anime_1 is
        // appended after the earlier anime_2, and unliking anime_2 then leaves only anime_1.
        first.binding.icon.performClick()
        assertTrue((rows.items[0] as TemplateModel).fravorite)
        assertEquals(listOf("images/anime/anime_2.png", "images/anime/anime_1.png"), SystemUtils.loadTemplateList(app).map { it.link })
        (screen.binding.recyclerView.holderAt(1) as RowHolder).binding.icon.performClick()
        assertFalse((rows.items[1] as TemplateModel).fravorite)
        assertEquals(listOf("images/anime/anime_1.png"), SystemUtils.loadTemplateList(app).map { it.link })
    }

    @Test
    fun favouritesShowAdSlotsOpenTheSheetAndTheHeartEmptiesTheList() {
        val links = (1..4).map { "images/flower/flower_$it.png" }
        SystemUtils.saveTemplateList(app, ArrayList(links.map { TemplateModel(it, true) }))
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        // The adapter inserts a "-1" entry after the third favourite as an ad slot, so four
        // favourites give five items.
        assertEquals(listOf(links[0], links[1], links[2], "-1", links[3]), screen.adapter.templates.map { it.link })
        assertEquals(View.GONE, screen.binding.emptyView.visibility)

        val grid = screen.binding.recyclerView
        // Position 3 is that slot: it shows secondary and hides the picture.
        val slot = grid.holderAt(3) as ImageCardHolder
        assertEquals(View.VISIBLE, slot.binding.secondary.visibility)
        assertEquals(View.GONE, slot.binding.primary.visibility)
        // Rebinding the same holder as position 1 shows a favourite in it, so the slot's views
        // must flip back: secondary hidden, icon and picture shown.
        screen.adapter.onBindViewHolder(slot, 1)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            with(slot.binding) { listOf(secondary, icon, primary).map { it.visibility } })

        val card = (grid.holderAt(1) as ImageCardHolder).binding
        assertPictureShown(card.label, card.primary)
        click(card.primary)
        val sheet = ShadowDialog.getLatestDialog() as SheetDialog
        click(sheet.binding.btnSketch)
        assertFalse(sheet.isShowing)
        assertEquals(listOf(SketchingActivity::class.java.name, "url_type", links[1], "sketch"),
            shadowOf(screen).nextStartedActivity.extras())

        (grid.holderAt(4) as ShimmerCardHolder).binding.icon.performClick()
        assertEquals(links.take(3), SystemUtils.loadTemplateList(app).map { it.link })
        // Removing the fourth favourite leaves three saved, and the ad slot now trails them.
        assertEquals(links.take(3) + "-1", screen.adapter.templates.map { it.link })
        // Each pass unlikes the card at position 0, so the saved count goes 3 to 2 to 1 to 0.
        // idle(100) lets the previous removal settle before the next holder is read.
        for (left in 2 downTo 0) {
            idle(100)
            (grid.holderAt(0) as ShimmerCardHolder).binding.icon.performClick()
            assertEquals(left, SystemUtils.loadTemplateList(app).size)
        }
        assertEquals(View.VISIBLE, screen.binding.emptyView.visibility)
        // A fresh screen reads the saved list, now empty, which shows the removals were saved and
        // not only shown.
        val again = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        assertEquals(0, again.adapter.itemCount)
        assertEquals(View.VISIBLE, again.binding.emptyView.visibility)
    }
}
