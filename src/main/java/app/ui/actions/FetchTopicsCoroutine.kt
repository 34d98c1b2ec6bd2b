/*
 * Loads the topic list and then each topic's category items, fills the shared SystemUtils lists,
 * and signals the result. The main source is tried first; an exception, a failed reply or an empty
 * body sets SystemUtils.isURLFail and repeats the call on the fallback source. That flag then
 * picks the source for every per-category request. Every exit posts true to
 * _traceSketchListStatus, so observers read SystemUtils.STATUS_CONNECT to tell success from
 * failure.
 */
package app.ui.actions

import android.util.Log
import com.bralelio.trace.ardraw.convert.photo.data.DataInstance
import com.bralelio.trace.ardraw.convert.photo.data.DataInstancePreventive
import com.bralelio.trace.ardraw.convert.photo.data.Remote
import com.bralelio.trace.ardraw.convert.photo.data.Remote2
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class FetchTopicsCoroutine {
    suspend operator fun invoke() {
        var response = try {
            DataInstance.api.getTopic()
        } catch (e: Exception) {
            null
        }
        // Any failure of the main source switches to the fallback source
        if (response == null || !response.isSuccessful || response.body() == null) {
            // This code only ever sets the flag to true, and nothing here clears it, so later runs
            // in the same process keep reading categories from the fallback.
            SystemUtils.isURLFail = true
            try {
                response = DataInstancePreventive.api.getTopic()
            } catch (e: Exception) {
                Log.d("appdebug", e.toString())
                SystemUtils.STATUS_CONNECT = false
                SystemUtils._traceSketchListStatus.postValue(true)
                return
            }
        }
        // A fallback reply that is not a success, or has no body, posts the status with STATUS_CONNECT false.
        if (response?.isSuccessful != true || response.body() == null) {
            SystemUtils.STATUS_CONNECT = false
            SystemUtils._traceSketchListStatus.postValue(true)
            return
        }
        if (response?.isSuccessful == true) {
            val data: ArrayList<Remote>? = response.body()
            data?.let {
                // listParent is replaced and arr2 is emptied before the loop, so arr2 only ever
                // holds pairs for the topics of this reply.
                SystemUtils.listParent.clear()
                SystemUtils.listParent.addAll(data)
                SystemUtils.arr2.clear()
                Log.d("appdebug", SystemUtils.listParent.toString())
                if (SystemUtils.listParent.size > 1) {
                    Log.d("appdebug", SystemUtils.listParent[1].category)
                }
                for (index in 0 until SystemUtils.listParent.size) {
                    Log.d("appdebug", SystemUtils.listParent[index].category)
                    val dataTask = try {
                        Log.d("appdebug", SystemUtils.listParent[index].category)
                        if (SystemUtils.isURLFail)
                            DataInstancePreventive.api.getData(SystemUtils.listParent[index].category)
                        else
                            DataInstance.api.getData(SystemUtils.listParent[index].category)
                    } catch (e: Exception) {
                        // A failed category call posts the status but yields null, so that topic
                        // is left out of arr2 and the loop goes on with the next one.
                        Log.d("appdebug", e.toString())
                        SystemUtils._traceSketchListStatus.postValue(true)
                        null
                    }
                    if (dataTask?.isSuccessful == true) {
                        dataTask.body()?.let {
                            // Each successful category adds one Remote2 that pairs the topic with
                            // its items, so 3 topics with one failing call leave 2 entries in
                            // arr2.
                            SystemUtils.arr2.add(Remote2(SystemUtils.listParent[index], it))
                        }
                    }
                }
                SystemUtils.STATUS_CONNECT = true
                SystemUtils._traceSketchListStatus.postValue(true)
            }
        }
    }
}
