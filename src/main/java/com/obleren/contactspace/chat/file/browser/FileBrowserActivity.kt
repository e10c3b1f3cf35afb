/*
 * Lets the user pick a file from external storage and returns its absolute path as the activity
 * result. show lists a directory's visible entries into files, folders first and then by
 * case-insensitive name, and the adapter reads from that list. Tapping a folder shows it, and
 * tapping a file ends the screen with RESULT_OK. Back climbs toward the storage root before
 * closing.
 */
package com.obleren.contactspace.chat.file.browser

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.FileBrowserActivityBinding
import com.obleren.contactspace.databinding.FileBrowserListItemBinding
import java.io.File

/**
 * Browses the storage; a tapped file's path goes back under "EXTRA_DATA_PATH".
 */
class FileBrowserActivity : BaseActivity<FileBrowserActivityBinding>() {

    /**
     * The directory on screen; Back uses it to find the parent.
     */
    private var current: File = Environment.getExternalStorageDirectory()
    private var files: List<File> = emptyList()

    override fun init() {
        mBinding.fileList.adapter = adapter
        mBinding.fileList.setOnItemClickListener { _, _, position, _ ->
            val file = files[position]
            if (file.isDirectory) {
                show(file)
            } else {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_DATA_PATH, file.absolutePath))
                finish()
            }
        }
        show(current)
    }

    private fun show(dir: File) {
        current = dir
        // listFiles gives null when the folder cannot be read, which shows as an empty list.
        files = (dir.listFiles() ?: emptyArray()).filter { !it.isHidden }
            .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        val parent = current.parentFile
        // At the storage root, or at a folder with no parent, Back closes the screen without
        // setting a result.
        if (current != Environment.getExternalStorageDirectory() && parent != null) show(parent) else super.onBackPressed()
    }

    /**
     * Reads files directly, so show must call notifyDataSetChanged after replacing the list.
     */
    private val adapter = object : BaseAdapter() {
        override fun getCount() = files.size
        override fun getItem(position: Int) = files[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding = FileBrowserListItemBinding.inflate(layoutInflater, parent, false)
            binding.fileName.text = files[position].name
            binding.fileImage.setImageResource(
                if (files[position].isDirectory) android.R.drawable.ic_menu_more else R.drawable.file_ic_session_txt
            )
            return binding.root
        }
    }

    companion object {
        const val EXTRA_DATA_PATH = "EXTRA_DATA_PATH"

        @JvmStatic
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, FileBrowserActivity::class.java), requestCode)
        }
    }
}
