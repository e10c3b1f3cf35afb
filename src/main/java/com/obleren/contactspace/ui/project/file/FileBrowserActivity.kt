/*
 * Lets the user choose document files from local storage and returns the chosen paths to the
 * caller. On start it shows any path list cached in SPUtil at once, then scans Constant.ROOT_PATH
 * on a worker thread, collecting files whose extension is in fileTypes into paths. Back on the UI
 * thread it rebuilds mData from paths, caches the paths again and refreshes the list. Selection
 * state lives on the FileBrowser objects in mData, which searchList shares while a search is
 * active. Confirm totals the selected items and, if they pass the limits, returns them under
 * EXTRA_DATA_PATH.
 */
package com.obleren.contactspace.ui.project.file

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityFileBrowserBinding
import com.obleren.contactspace.entity.FileBrowser
import com.obleren.contactspace.ui.project.file.adapter.FileBrowserAdapter
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread

class FileBrowserActivity : BaseActivity<ActivityFileBrowserBinding>() {

    /**
     * Lower-case extensions compared against the text after a file name's last dot.
     */
    private val fileTypes = arrayOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx")
    private val adapter: FileBrowserAdapter by lazy { FileBrowserAdapter() }
    /**
     * Absolute paths found by recursionFile, in scan order; filled off the UI thread and read only
     * after the scan ends.
     */
    private val paths: MutableList<String> = mutableListOf()
    /**
     * Listing of the directory being scanned; each recursive call overwrites it.
     */
    private var files: Array<File>? = null
    /**
     * Every known file, sorted by name; the source of truth for selection and for the result.
     */
    private val mData: MutableList<FileBrowser> = mutableListOf()
    /**
     * Search hits, holding the same objects as mData; an empty list means the full list is shown.
     */
    private val searchList: MutableList<FileBrowser> = mutableListOf()

    companion object {
        const val EXTRA_DATA_PATH = "EXTRA_DATA_PATH"
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        initData()
        initListener()
    }

    private fun initListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = if (searchList.isEmpty()) mData[position] else searchList[position]
            if (File(item.uriPath).exists()) {
                if (searchList.isEmpty()) {
                    mData[position].isSelect = !mData[position].isSelect
                } else {
                    searchList[position].isSelect = !searchList[position].isSelect
                    // Also copies the new state onto any other mData entry with the same path.
                    mData.forEach {
                        if (it.uriPath == searchList[position].uriPath) {
                            it.isSelect = searchList[position].isSelect
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                changeSelectNum()
            } else {
                toast("文件不存在")
                // Only the adapter's row is removed here.
                adapter.removeAt(position)
            }
        }
        mBinding.btnConfirm.setOnClickListener {
            // Returns nothing and stays open when checkData rejects the selection.
            if (checkData()) {
                val list = arrayListOf<String>()
                mData.forEach {
                    if (it.isSelect) list.add(it.uriPath)
                }
                // Paths are taken from mData, so selections hidden by an active search are
                // included.
                intent.putExtra(EXTRA_DATA_PATH, list)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mBinding.etSearch.isBlank()) {
                    toast("请输入搜索内容")
                } else {
                    KeyboardUtil.hideKeyboard(v)
                    val content = mBinding.etSearch.text.toString()
                    searchList.clear()
                    mData.forEach {
                        // Case-sensitive substring match on the file name.
                        if (it.fileName.contains(content)) {
                            searchList.add(it)
                        }
                    }
                    adapter.setList(searchList)
                    if (searchList.isEmpty()) {
                        mBinding.emptyLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.emptyLayout.visibility = View.GONE
                    }
                }
            }
            true
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after the clear button empties the field as well as after typing, restoring
                // the full list.
                if (s.toString().isEmpty()) {
                    searchList.clear()
                    adapter.setList(mData)
                    if (mData.isEmpty()) {
                        mBinding.emptyLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.emptyLayout.visibility = View.GONE
                    }
                    mBinding.btnSearchClear.visibility = View.GONE

                } else {
                    mBinding.btnSearchClear.visibility = View.VISIBLE
                }
            }
        })
        mBinding.btnSearchClear.setOnClickListener {
            mBinding.etSearch.setText("")
        }
    }

    /*检查选择数据是否符合要求*/
    private fun checkData(): Boolean {
        var count = 0L
        var selectNum = 0
        mData.forEach {
            if (it.isSelect) {
                count += it.fileSize
                selectNum++
            }
        }
        return when {
            // 50 * 1024 * 1024 = 52,428,800 bytes; the size check comes first, so 11 files
            // totalling 60 MB only raise the size toast.
            count > 50 * 1024 * 1024L -> {
                toast("文件大小不能大于50MB")
                false
            }
            selectNum > 10 -> {
                toast("文件数量不能超过10条")
                false
            }
            else -> {
                true
            }
        }
    }

    /*修改选中数量*/
    private fun changeSelectNum() {
        var number = 0
        mData.forEach {
            if (it.isSelect) {
                number++
            }
        }
        // Confirm is enabled only while at least one item is selected.
        if (number != 0) {
            mBinding.tvSelectNum.text = "选中($number)"
            mBinding.btnConfirm.isEnabled = true
        } else {
            mBinding.tvSelectNum.text = ""
            mBinding.btnConfirm.isEnabled = false
        }
    }

    //初始化数据
    private fun initData() {
        if (SPUtil.getFileList() != null) {
            // The cached list is shown immediately while a fresh scan runs.
            SPUtil.getFileList()!!.forEach { mData.add(FileBrowser(false, it)) }
            if (mData.size > 1) mData.sortBy { it.fileName }
            adapter.setList(mData)
            thread {
                val file = File(Constant.ROOT_PATH)
                recursionFile(file)
                runOnUiThread {
                    // Rebuilds from the scan with every item unselected, and changeSelectNum
                    // resets the counter and button to match.
                    mData.clear()
                    searchList.clear()
                    setAdapterList()
                    changeSelectNum()
                }
            }
        } else {
            // With no cache the user waits behind a loading view until the first scan ends.
            showLoading()
            thread {
                val file = File(Constant.ROOT_PATH)
                recursionFile(file)
                runOnUiThread {
                    hideLoading()
                    setAdapterList()
                }
            }
        }
    }

    //填充数据源
    private fun setAdapterList() {
        // The set only deduplicates what is written to SPUtil; mData still gets one entry per
        // path.
        val set = mutableSetOf<String>()
        paths.forEach {
            mData.add(FileBrowser(false, it))
            set.add(it)
        }
        if (mData.isEmpty()) {
            mBinding.emptyLayout.visibility = View.VISIBLE
        } else {
            mBinding.emptyLayout.visibility = View.GONE
        }
        //将文件路径存储起来，下次进入优先展示
        SPUtil.setFileList(set)
        // Sorting by file name orders entries alphabetically rather than by folder.
        if (mData.size > 1) mData.sortBy { it.fileName }
        adapter.setList(mData)
    }

    private fun recursionFile(dir: File) {
        // listFiles returns null for an unreadable directory or a non-directory, which ends that
        // branch.
        files = dir.listFiles()
        if (files == null) {
            return
        }
        files?.forEach {
            if (it.isFile) {
                // For "Report.PDF" lastIndexOf gives 6, the substring is "PDF" and lowercase gives
                // "pdf"; a name without a dot yields the whole name.
                val fileType = it.name.substring(it.name.lastIndexOf(".") + 1)
                    .lowercase(Locale.getDefault())
                if (fileTypes.contains(fileType)) {
                    val absolutePath = it.absolutePath
                    paths.add(absolutePath)
                }
            } else {
                // Everything that is not a plain file is descended into.
                recursionFile(it)
            }
        }
    }
}
