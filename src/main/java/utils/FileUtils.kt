package utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.io.File

/** Picked files and the prompts shown after a permission is denied. */
object FileUtils {

    /**
     * Tells the user, in a bar at the bottom of [rootView], why [permissions] are needed; its
     * action runs [listener], which asks again.
     */
    @JvmStatic
    fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        rootView: View,
        message: String?,
        listener: View.OnClickListener
    ) = showPermissionRationale(activity, permissions, rootView, message, listener)

    @JvmStatic
    fun showPermissionRationale(
        activity: Activity,
        permissions: Array<String>,
        rootView: View,
        message: String?,
        listener: View.OnClickListener
    ) {
        Snackbar.make(rootView, message.orEmpty(), Snackbar.LENGTH_LONG)
            .setAction(android.R.string.ok, listener)
            .show()
    }

    /** A copy of the content at [uri] in the app's cache folder, under the content's own name. */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri): File {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "picked_file"
        val file = File(context.cacheDir, File(name).name)
        resolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}
