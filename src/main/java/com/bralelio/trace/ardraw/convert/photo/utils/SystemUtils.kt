/*
 * Holds app-wide shared state and small helpers in one singleton: intent keys, permission names
 * and request codes, mutable flags and lists that other screens read and write, and thin
 * SharedPreferences wrappers. The language helpers form a chain: setLocale reads the stored code
 * through getPreLanguage, and changeLang applies a code to the context's resources and writes it
 * back through saveLocale and setPreLanguage. Click throttling keeps one timestamp, lastClickTime,
 * shared by every view wired through onSingleClick. reviewApp asks the Play review API for a flow,
 * launches it on the given Activity, and can end the process afterward. The JvmName wrappers
 * expose extension functions and accessors to Java callers under distinct names.
 */
package com.bralelio.trace.ardraw.convert.photo.utils

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View

import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralelio.trace.ardraw.convert.photo.data.Remote
import com.bralelio.trace.ardraw.convert.photo.data.Remote2
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel

import java.util.ArrayList
import java.util.Locale

import kotlin.system.exitProcess

object SystemUtils {
    const val URL_TYPE = "url_type"
    const val URI_TYPE = "uri_type"

    const val INTENT_KEY = "intent_key"
    const val INTENT_KEY_DETAIL = "intent_key_detail"
    const val INTENT_KEY_TYPE = "intent_key_type"

    val KEY_TEMPLATE = "key_template"
    val VALUE_FLOWER = "value_flower"
    val VALUE_ANIMAL = "value_animal"
    val VALUE_ANIME = "value_anime"

    const val PER_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val PER_READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
    const val PER_READ_IMAGE = Manifest.permission.READ_MEDIA_IMAGES
    const val PER_CAMERA = Manifest.permission.CAMERA

    val STORAGE_PERMISSION_CODE = 999
    val CAMERA_PERMISSION_CODE = 998
    val NOTIFICATION_PERMISSION_CODE = 997
    val PICK_IMAGE_REQUEST_CODE = 996

    var WIDTH_DEFAULT = 1080
    var BASE_URL = "https://api-one.example/"
    var BASE_URL_1 = "https://api-two.example/"
    var isURLFail = false
    var STATUS_CONNECT = true
    var STATUS_LOADING = false
    val SKETCH_FEATURE = "sketch"
    val TRACE_FEATURE = "trace"
    val CATEROGY_FEATURE = "category"
    var FAVORITE_TEMPLATE = false
    var URI_CONVERT: Uri? = null
    enum class CameraStateEnum{CAMERA_BACK,CAMERA_FRONT}
    var ORIENTATION_CAMERA  = CameraStateEnum.CAMERA_BACK.toString()

    /**
     * Starts at false, so an observer attached before anyone posts a value receives false first.
     */
    val _traceSketchListStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The setter replaces the reference instead of copying items in, so code still holding the old
     * list keeps seeing the old contents.
     */
    var listFavoriteTemplate = ArrayList<TemplateModel>()

    /**
     * The Kotlin property listFavoriteTemplate already produces a JVM getter named
     * getListFavoriteTemplate, so this function needs a different JVM name to avoid a signature
     * clash.
     */
    @JvmName("listFavoriteTemplateOf")
    fun getListFavoriteTemplate() = listFavoriteTemplate

    @JvmName("listFavoriteTemplateTo")
    fun setListFavoriteTemplate(list: ArrayList<TemplateModel>) {
        listFavoriteTemplate = list
    }

    /**
     * A property whose name starts with "is" gets a JVM getter with the same name, isURLFail(), so
     * this function is renamed for the JVM to avoid clashing with it.
     */
    @JvmName("isURLFailOf")
    fun isURLFail() = isURLFail

    var lastClickTime = 0L

    val SINGLE_CLICK_TIME = 500

    var listParent = ArrayList<Remote>()

    var arr2 = ArrayList<Remote2>()


    /**
     * Shares a plain-text store link built from this app's own package name and lets the user pick
     * the target app from a system chooser.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun Activity.shareApp() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND

            // The calling package goes under both the androidx and the older support key, so
            // receivers that read either name find it.
            putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
            putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE",packageName) // for compat.

            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)



            // The receiver is already an Activity, so the lookup returns it on the first loop pass
            // and the calling component is always attached here.
            val callingActivity: Activity? = fromContextOrNull(this@shareApp)
            if (callingActivity != null) {
                val cn: ComponentName = callingActivity.componentName
                putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", cn)
                putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", cn) // for compat.
            }

            type = "text/plain"
            val shareBody = "http://play.google.com/store/apps/details?id=${packageName}"
            putExtra(Intent.EXTRA_TEXT, shareBody)
            // These last steps make sure the intent carries only text: no stream extra, no clip
            // data and no read-URI grant flag.
            action = Intent.ACTION_SEND
            removeExtra(Intent.EXTRA_STREAM)
            clipData = null
            flags = flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()

        }


        startActivity(Intent.createChooser(sendIntent, "Chooser title"))

    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an Activity; a null
     * context, or a chain that ends in a non-wrapper, gives null.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun fromContextOrNull(context: Context?): Activity? {
        // try to find base activity
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

// function setLocale

    fun setLocale(it: Context) {
        val toLanguage = getPreLanguage(it)
        // getPreLanguage falls back to the device's language when nothing is stored, and setPreLanguage never
        // writes an empty string, so this branch runs only if an empty value is already in the
        // file.
        if (toLanguage.isEmpty()) {
            // Applies the current JVM default locale to this context's resources without storing
            // anything.
            val configuration = Configuration()
            val locale = Locale.getDefault()
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            it.resources.updateConfiguration(configuration, it.resources.displayMetrics)
        } else {
            changeLang(toLanguage, it)
        }
    }

    //    function get prelanguage
    fun getPreLanguage(mContext: Context): String {
        val pre = mContext.getSharedPreferences("data", Context.MODE_PRIVATE)
        // Returns the stored code or, when none is stored, the default locale's language code, for
        // example "fr" on a device set to French.
        return pre.getString("KEY_LANGUAGE", Locale.getDefault().language) ?: "en"
    }

    //    fun change language
    fun changeLang(lang: String, ctx: Context) {

        val mContext = ctx
        // An empty code returns before anything is saved or applied.
        if (lang.equals("", ignoreCase = true)) return
        myLocale = Locale(lang)
        // Saving comes before applying, so the next setLocale call picks this same code back up.
        saveLocale(mContext, lang)
        // Changing the JVM default also changes what getPreLanguage would fall back to later.
        Locale.setDefault(myLocale!!)
        val config = Configuration()
        config.setLocale(myLocale)
        mContext.resources.updateConfiguration(
            config,
            mContext.resources.displayMetrics
        )

    }

    // function save locale at local
    fun saveLocale(mContext: Context, lang: String) {
        setPreLanguage(mContext, lang)
    }

    //    function set prelanguage
    fun setPreLanguage(mContext: Context, language: String) {
        // An empty value is dropped, so whatever code was stored before stays in place.
        if (language.isNotEmpty()) {
            val pre = mContext.getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor = pre.edit()
            editor.putString("KEY_LANGUAGE", language)
            editor.apply()
        }
    }

    /**
     * The locale last applied by changeLang; null until changeLang first runs with a non-empty
     * code.
     */
    private var myLocale: Locale? = null

    private const val RATE = "rate"
    private const val RATE_KEY = "rate_5_star"
    /**
     * False until setRate stores true; each of these flag pairs uses its own preferences file.
     */
    fun isRate(it: Context): Boolean {
        val pre = it.getSharedPreferences(RATE, Context.MODE_PRIVATE)
        return pre.getBoolean(RATE_KEY, false)
    }

    fun setRate(it: Context, status: Boolean) {
        val pre = it.getSharedPreferences(RATE, Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putBoolean(RATE_KEY, status)
        editor.apply()
    }

    private const val FIRST_PERMISSION = "first_permission"
    private const val FIRST_PERMISSION_KEY = "first_access_permission"
    /**
     * Returns true until setFirstPermission stores false, so a fresh install counts as first
     * access.
     */
    fun isFirstPermission(it: Context): Boolean {
        val pre = it.getSharedPreferences(FIRST_PERMISSION, Context.MODE_PRIVATE)
        return pre.getBoolean(FIRST_PERMISSION_KEY, true)
    }

    fun setFirstPermission(it: Context, status: Boolean) {
        val pre = it.getSharedPreferences(FIRST_PERMISSION, Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putBoolean(FIRST_PERMISSION_KEY, status)
        editor.apply()
    }

    private const val FIRST_LANG = "first_lang"
    private const val FIRST_LANG_KEY = "first_access_lang"
    fun isFirstLang(it: Context): Boolean {
        val pre = it.getSharedPreferences(FIRST_LANG, Context.MODE_PRIVATE)
        return pre.getBoolean(FIRST_LANG_KEY, true)
    }

    fun setFirstLang(it: Context, status: Boolean) {
        val pre = it.getSharedPreferences(FIRST_LANG, Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putBoolean(FIRST_LANG_KEY, status)
        editor.apply()
    }


    private const val COUNT_BACK = "count_back"
    private const val COUNT_BACK_KEY = "back_count"
    /**
     * Returns the stored counter, 0 when never written; the counter only changes when a caller
     * passes a new value to setCountBack.
     */
    fun isCountBack(it: Context): Int {
        val pre = it.getSharedPreferences(COUNT_BACK, Context.MODE_PRIVATE)
        return pre.getInt(COUNT_BACK_KEY, 0)
    }

    fun setCountBack(it: Context, count: Int) {
        val pre = it.getSharedPreferences(COUNT_BACK, Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putInt(COUNT_BACK_KEY, count)
        editor.apply()
    }

    const val IS_CAMERA = "IS_CAMERA"
    const val CAMERA_KEY = "CAMERA_KEY"
    /**
     * Stored count for the camera permission, 0 when never written; the storage pair below works
     * the same way in its own file.
     */
    fun isCameraPermission(it: Context): Int {
        val pre = it.getSharedPreferences(IS_CAMERA, Context.MODE_PRIVATE)
        return pre.getInt(CAMERA_KEY, 0)
    }

    fun setCameraPermission(it: Context, count: Int) {
        val pre = it.getSharedPreferences(IS_CAMERA, Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putInt(CAMERA_KEY, count)
        editor.apply()
    }

    const val IS_STORAGE = "IS_STORAGE"
    const val STORAGE_KEY = "STORAGE_KEY"
    fun isStoragePermission(it: Context): Int {
        val pre = it.getSharedPreferences(IS_STORAGE, Context.MODE_PRIVATE)
        return pre.getInt(STORAGE_KEY, 0)
    }

    fun setStoragePermission(it: Context, count: Int) {
        val pre = it.getSharedPreferences(IS_STORAGE, Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putInt(STORAGE_KEY, count)
        editor.apply()
    }

    /**
     * Sets a new click listener, replacing any listener the view already had.
     */
    fun View.onSingleClick(action: () -> Any?) {
        setOnClickListener {
            onSingleClickAction(action, it)
        }
    }

    @JvmName("onSingleClickOf")
    fun onSingleClick(view: View, action: () -> Any?) = view.onSingleClick(action)

    @JvmName("policyOf")
    fun policy(activity: Activity) = activity.policy()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmName("shareAppOf")
    fun shareApp(activity: Activity) = activity.shareApp()

    // Ignores clicks that come within 1.5 seconds of the last handled one
    private fun onSingleClickAction(action: () -> Any?, it: View) {
        // Example: last handled click at 10,000 ms, a click at 11,200 gives 1,200 and is ignored,
        // while one at 11,600 gives 1,600 and runs. The first click always passes because
        // lastClickTime starts at 0. Since the timestamp is shared, a click on one view also
        // blocks clicks on other views inside the window.
        if (System.currentTimeMillis() - lastClickTime >= 1500L) {
            action()
            // The timestamp is taken after the action returns, so the window starts when the
            // action finishes, not when the click arrived.
            lastClickTime = System.currentTimeMillis()
        }
    }

    /**
     * Serializes the whole list to JSON under one key, overwriting any list saved before.
     */
    fun saveTemplateList(context: Context, list: ArrayList<TemplateModel>) {
        val pre = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
        val editor = pre.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString("template_list", json)
        editor.apply()
    }

    fun loadTemplateList(context: Context): ArrayList<TemplateModel> {
        val pre = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
        val json = pre.getString("template_list", null)
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TemplateModel objects rather than generic maps.
        val type = object : TypeToken<ArrayList<TemplateModel>>() {}.type
        // When nothing was saved, a new empty list is returned; a stored string that is not valid
        // JSON makes Gson throw instead.
        return if (json != null) {
            gson.fromJson<ArrayList<TemplateModel>>(json, type)
        } else {
            ArrayList()
        }
    }

    /**
     * Opens the policy page in whichever installed app handles ACTION_VIEW for that URI.
     */
    fun Activity.policy() {
        val i = Intent(Intent.ACTION_VIEW).also {
            it.data = Uri.parse("https://sites.google.com/view/example-policy/")
        }
        startActivity(i)

    }

    /**
     * Requests review info, launches the in-app review sheet, and when isExit is true ends the
     * process once either the launch finishes or the request fails.
     */
    fun reviewApp(mContext: Context, isExit:Boolean = true) {
        // The manager is created from the application context when there is one, so it does not
        // hold on to the Activity.
        val manager = ReviewManagerFactory.create(mContext.applicationContext ?: mContext)
        val flow = manager.requestReviewFlow()
        flow.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                Log.e("ReviewInfo","${reviewInfo}")
                // The review sheet has to be launched from an Activity, so mContext is cast to one
                // here.
                val launchFlow = (mContext as Activity?)?.let { activity ->
                    manager.launchReviewFlow(activity, reviewInfo)
                }
                // The launch task completes whether or not the user left a review, so the exit
                // step runs in both cases.
                launchFlow?.addOnCompleteListener {
                    onReviewSuccessExit(isExit,it)
                }
            } else {
                Log.e("ReviewError", "${task.exception}")
                // A failed request still ends the process when isExit is true, so callers that
                // pass true never get control back in either branch.
                onReviewFlowResult(mContext, isExit, manager, task)
            }
        }
    }

    private fun onReviewFlowResult(
        mContext: Context?,
        isExit: Boolean,
        manager: ReviewManager?,
        it: Task<*>
    ) {
        if (isExit) {
            // exitProcess stops the process at once, so activities get no further lifecycle
            // callbacks.
            exitProcess(0)
        }
    }

    private fun onReviewSuccessExit(isExit: Boolean, it: Task<Void?>) {
        Log.e("ReviewSuccess","${it}")
        if (isExit) {
            exitProcess(0)
        }
    }

}
