/*
 * Lets the user build a list of report files, preview them, rename or delete them, and then submit
 * the list as a report. The list arrives in the launching Intent and is held in fileList, which is
 * also handed to FileAdapter; every edit changes fileList and then calls notifyDataSetChanged. New
 * entries come from a Matisse photo picker or FileBrowserActivity and arrive through
 * onActivityResult. Submitting first uploads the local entries through FileViewModel, swaps in the
 * server's entries, and only then calls uploadReport. Server errors with code 1001 clear the
 * stored user and log out; other errors show the server message.
 */
package com.obleren.contactspace.ui.project.file

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaScannerConnection
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.Wrapper
import com.obleren.contactspace.databinding.ActivityFileUploadBinding
import com.obleren.contactspace.entity.OnFileReasonListener
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment_monitor.activity.EnvironmentMonitorProjectDetailActivity
import com.obleren.contactspace.ui.mine.PdfFileActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.file.adapter.FileAdapter
import com.obleren.contactspace.ui.project.vm.FileViewModel
import com.obleren.contactspace.ui.project.vm.UploadFileViewModel
import com.obleren.contactspace.util.FileUtils
import com.obleren.contactspace.util.GlideEngine
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.StringUtils
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.BottomChoosePopup
import com.obleren.contactspace.view.BottomFilePopup
import com.obleren.contactspace.view.FileRenamePopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.util.EnumSet
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

/**
 * init must run initViews before initRecyclerView, because the adapter is built from fileList.
 * initRecyclerView must run before initListener, because the listeners are set on the lateinit
 * adapter.
 */
class FileUploadActivity : BaseActivity<ActivityFileUploadBinding>() {
	lateinit var adapter : FileAdapter
	lateinit var fileList : MutableList<UploadFile>
	val viewModel: UploadFileViewModel by lazy { ViewModelProvider(this).get(UploadFileViewModel::class.java) }
	private val fileViewModel: FileViewModel by lazy { ViewModelProvider(this).get(FileViewModel::class.java) }
	/**
	 * Types that canOpen allows to be previewed. The names are the values produced by the mapping
	 * in onActivityResult, so "zip" and "file" entries can't be previewed.
	 */
	private val openFileType = arrayOf("jpg", "pdf", "doc", "excel", "ppt", "mp4", "mp3")

	companion object {
		const val SEND_DATA = "fileList"
		// Distinct request codes that onActivityResult uses to tell the picker results apart.
		private const val REQUEST_CODE_FILE_LIST = 0b100000011
		const val REQUEST_CODE_SELECT_IMAGE = 0b100000001
		const val REQUEST_CODE_SELECT_FILE = 0b100000010

		// The list is wrapped in Wrapper so it can travel as one serializable extra, which
		// initViews unwraps. The result comes back to the caller under requestCode.
		fun start(context: Activity, pathList: List<UploadFile>, id: String, fileModule: String = "", canEdit: Boolean = false,
		          requestCode: Int = REQUEST_CODE_FILE_LIST, uploadType: Int = 0) {
			val intent = Intent(context, FileUploadActivity::class.java)
			intent.putExtra(SEND_DATA, Wrapper(pathList))
			intent.putExtra("id", id)
			intent.putExtra("fileModule", fileModule)
			intent.putExtra("canEdit", canEdit)
			intent.putExtra("uploadType", uploadType)
			context.startActivityForResult(intent, requestCode)
		}
	}

	/**
	 * Throws if the caller started this screen without an "id" extra.
	 */
	private val id: String by lazy { intent.getStringExtra("id")!! }
	/**
	 * toString turns a missing extra into the text "null" instead of failing.
	 */
	private val fileModule: String by lazy { intent.getStringExtra("fileModule").toString() }
	private val uploadType : Int by lazy { intent.getIntExtra("uploadType", 0x0) }

	override fun init() {
		ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
		initViews()
		initRecyclerView()
		initListener()
		checkPermission()
	}

	private fun initViews() {
		// A missing extra gives an empty list. Otherwise the wrapped data is cast to a mutable
		// list so entries can be added and removed in place.
		fileList = intent.getSerializableExtra(SEND_DATA)?.run { (this as Wrapper).data as MutableList<UploadFile> } ?: arrayListOf()
		if (fileList.isEmpty()) {
			mBinding.tvNoContent.visibility = View.VISIBLE
		} else {
			mBinding.tvNoContent.visibility = View.GONE
		}
		mBinding.btnUploadReport.visibility = View.VISIBLE
		mBinding.tvTitle.text = "上传报告"
		mBinding.btnUploadReport.text = "上传报告"
	}

	private fun selectFile() {
		startActivityForResult(Intent(this, FileBrowserActivity::class.java), REQUEST_CODE_SELECT_FILE)
	}

	private fun initRecyclerView() {
		mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
		adapter = FileAdapter(fileList, uploadType)
		mBinding.recyclerView.adapter = adapter
	}

	private fun initListener() {
		mBinding.btnBack.setOnClickListener { finish() }
		mBinding.btnAdd.setOnClickListener {
			XPopup.Builder(this).asCustom(BottomChoosePopup(this, "选择图片", "选择文件", object :
					OnSelectListener {
				override fun onSelect(position: Int) {
					when (position) {
						0 -> {
							getCameraPermission()
						}
						1 -> {
							getFilePermission()
						}
					}
				}

			})).show()
		}
		mBinding.btnUploadReport.setOnClickListener { uploadFile() }
		// A remote entry (non-blank fileUrl) opens from its URL or from a downloaded copy. A local
		// entry opens from uriPath. The true/false flag passed to the viewers marks which of the
		// two it is.
		adapter.setOnItemClickListener { _, _, position ->
			val file = fileList[position]
			if (canOpen(file)) {
				when (StringUtils.getFileType(file)) {
					"jpg" -> {
						if (file.fileUrl.isNotBlank()) {
							ShowImageActivity.start(this, file.fileUrl, false)
						} else {
							ShowImageActivity.start(this, file.uriPath, true)
						}
					}
					"doc", "ppt", "excel" -> {
						if (file.fileUrl.isNotEmpty()) {
							// Office documents can't be shown straight from a URL, so they are
							// first saved under Constant.localPath. A null target means the name
							// resolved outside that folder, and the download is refused.
							val target = downloadPath(file.originalName)
							if (target == null) {
								toast(this, "下载失败")
							} else {
								showLoading()
								// office documents are fetched from their remote url
								RxHttp.get(file.fileUrl)
										.asDownload(target)
										.`as`(RxLife.asOnMain(this))
										.subscribe({
											hideLoading()
											ShowFileActivity.start(this, it)
										}, {
											hideLoading()
											toast(this, "下载失败")
										})
							}
						} else {
							ShowFileActivity.start(this, file.uriPath)
						}
					}
					"pdf" -> {
						if (file.fileUrl.isNotEmpty()) {
							val target = downloadPath(file.originalName)
							if (target == null) {
								toast(this, "下载失败")
							} else {
								showLoading()
								RxHttp.get(file.fileUrl)
										.asDownload(target)
										.`as`(RxLife.asOnMain(this))
										.subscribe({
											hideLoading()
											// The downloaded path is stored in the entry itself
											// before the PDF viewer opens.
											file.uriPath = it
											startActivity<PdfFileActivity>("filePath" to file.uriPath)
										}, {
											hideLoading()
											toast(this, "下载失败")
										})
							}
						} else {
							startActivity<PdfFileActivity>("filePath" to file.uriPath)
						}
					}
					"mp4", "mp3" -> {
						if (file.fileUrl.isNotBlank()) {
							ShowVideoActivity.start(this, file.fileUrl, false)
						} else {
							ShowVideoActivity.start(this, file.uriPath, true)
						}
					}
					else -> {
						toast(this, "暂不支持该格式，请使用其他应用打开")
					}
				}
			}
		}
		// The popup's first option renames the item; any other option deletes it.
		adapter.setOnItemChildClickListener { _, _, index ->
			XPopup.Builder(this).asCustom(BottomFilePopup(this, object : OnSelectListener{
				override fun onSelect(position: Int) {
					if (position == 0) {
						renameFile(index)
					} else {
						deleteFile(index)
					}
				}
			})).show()
		}
	}

	fun getFilePermission() {
		// Picking documents needs only storage access; taking photos also needs the camera.
		AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).onGranted {
			selectFile()
		}
				.onDenied { toast(this, "请打开权限后使用") }
				.start()
	}

	fun getCameraPermission() {
		AndPermission.with(this).runtime()
				.permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
				.onGranted { takePhoto() }
				.onDenied { toast(this, "请打开权限后使用") }
				.start()
	}

	fun renameFile(position: Int) {
		val originalName = fileList[position].originalName
		// The name is cut at the first dot, so "site.v2.pdf" is offered for editing as "site".
		val index = originalName.indexOf(".")
		val name = if (index >= 0) originalName.substring(0, index) else originalName
		XPopup.Builder(this).asCustom(FileRenamePopup(this, name, object : OnFileReasonListener {
			override fun onReason(fileName: String) {
				// A remote file is renamed on the server by id, and only the display name changes.
				// A local file is renamed on disk.
				if (fileList[position].fileUrl.isNotBlank()) {
					val oldId = fileList[position].id.toString()
					viewModel.renameFile(oldId, fileName, {
						fileList[position].originalName = fileName
						adapter.notifyDataSetChanged()
						// These flags tell the detail screens to reload when shown again.
						ProjectDetailActivity.needRefresh = true
						AcceptanceDetailActivity.needRefresh = true
						EmergencyDetailActivity.needRefresh = true
					},{ code, msg ->
						if (code == 1001) {
							toast(this@FileUploadActivity, "登录已过期")
							SPUtil.clearUser()
							LogoutHelper.logout()
							MainActivity.logout(this@FileUploadActivity, false)
						} else {
							toast(this@FileUploadActivity, msg)
						}
					})
				} else {
					val oldFile = File(fileList[position].uriPath)
					// Example: uriPath "/sdcard/docs/a.v2.pdf" and the new name "final" give path
					// "/sdcard/docs/" and extension "pdf", so the result is
					// "/sdcard/docs/final.pdf". A file with no extension gets no trailing dot.
					val path = fileList[position].uriPath.substring(0,fileList[position].uriPath.lastIndexOf("/") + 1)
					// The new file keeps the old directory and the old extension.
					val name = path + fileName + oldFile.extension.let { if (it.isEmpty()) it else ".$it" }
					val newFile = File(name)
					// If renameTo fails, the entry is left unchanged.
					if (!oldFile.renameTo(newFile)) {
						toast(this@FileUploadActivity, "重命名失败")
						return
					}
					fileList[position].originalName = newFile.name
					fileList[position].uriPath = newFile.absolutePath
					adapter.notifyDataSetChanged()
					// Lets the media store index the file under its new path.
					MediaScannerConnection.scanFile(this@FileUploadActivity, arrayOf(newFile.absolutePath), null, null)
				}
			}

		})).show()
	}

	private fun deleteFile(position: Int) {
		// Remote files need a confirmation dialog and a server delete before they leave the list.
		// Local entries are only removed from the list, and nothing is deleted from disk.
		if (fileList[position].fileUrl.isNotBlank()) {
			XPopup.Builder(this).asConfirm("删除文件", "删除后文件无法恢复您确定要删除文件吗？", "取消", "确定", {
				// position is read again when the callback runs, so the index must still point at
				// the same entry then.
				viewModel.deleteFile(fileList[position].id.toString(), {
						fileList.removeAt(position)
						adapter.notifyDataSetChanged()
						if (fileList.isEmpty()) {
							mBinding.tvNoContent.visibility = View.VISIBLE
						} else {
							mBinding.tvNoContent.visibility = View.GONE
						}
						ProjectDetailActivity.needRefresh = true
						AcceptanceDetailActivity.needRefresh = true
						EmergencyDetailActivity.needRefresh = true

				},{ code, msg ->
					if (code == 1001) {
						toast(this, "登录已过期")
						SPUtil.clearUser()
						LogoutHelper.logout()
						MainActivity.logout(this, false)
					} else {
						toast(this, msg)
					}
				})
			}, null, false).show()
		} else {
			if (fileList.isNotEmpty()) {
				fileList.removeAt(position)
				adapter.notifyDataSetChanged()
				if (fileList.isEmpty()) {
					mBinding.tvNoContent.visibility = View.VISIBLE
				} else {
					mBinding.tvNoContent.visibility = View.GONE
				}
			} else {
				mBinding.tvNoContent.visibility = View.VISIBLE
			}
		}
	}

	private fun checkPermission() {
		// Asks for both permission groups as soon as the screen opens, and only shows a hint if
		// they are denied.
		AndPermission.with(this).runtime()
				.permission(Permission.Group.STORAGE,Permission.Group.CAMERA).onGranted {  }
				.onDenied { toast(this, "请打开权限后使用") }
				.start()
	}

	private fun takePhoto() {
		// Allows up to 9 JPEG, PNG or BMP images, portrait only. Camera captures go through the
		// given file provider authority, and the paths come back under REQUEST_CODE_SELECT_IMAGE.
		Matisse.from(this)
				.choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP), false)
				.capture(true)
				.captureStrategy(CaptureStrategy(true, "com.obleren.contactspace.fileProvider"))
				.maxSelectable(9)
				.gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.thumbnailScale(0.85f)
				.imageEngine(GlideEngine())
				.showSingleMediaType(true)
				.forResult(REQUEST_CODE_SELECT_IMAGE)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A cancelled picker returns early, so the empty-list hint is only updated after a
		// successful pick.
		if (resultCode != RESULT_OK) return
		when (requestCode) {
			REQUEST_CODE_SELECT_IMAGE -> {
				val photoList = Matisse.obtainPathResult(data!!)
				if (photoList.isNotEmpty()) {
					photoList.forEach { photo ->
						val photoFile = UploadFile(0, photo, "")
						// Images are checked against Constant.SUPPORT_FILE_TYPE and a limit of
						// 1024 * 1024 * 50 = 52,428,800 bytes. The file-browser branch below
						// applies neither check.
						if (Constant.SUPPORT_FILE_TYPE.contains(photoFile.fileType)) {
							if (photoFile.fileSize <= 1024 * 1024 * 50) {
								// Collapses extensions into the preview types, for example "jpeg"
								// → "jpg", "xlsx" → "excel", and anything unknown → "file".
								photoFile.fileType = when(photoFile.fileType) {
									"doc","docx" -> { "doc" }
									"jpg","jpeg","png" -> { "jpg" }
									"ppt","pptx" -> { "ppt" }
									"mp3" -> { "mp3" }
									"mp4" -> { "mp4" }
									"pdf" -> { "pdf" }
									"xls", "xlsx" ->{ "excel" }
									"zip" -> { "zip" }
									else -> { "file" }
								}
								adapter.addData(photoFile)
							} else {
								toast(this, "文件大小不能大于50MB")
							}
						} else {
							toast(this, "不支持的文件格式")
						}
					}
				}
			}
			REQUEST_CODE_SELECT_FILE ->{
				// This local list shadows the fileList property within this branch only. The paths
				// come from FileBrowserActivity under "EXTRA_DATA_PATH".
				val fileList = data?.getStringArrayListExtra("EXTRA_DATA_PATH")
				if (fileList != null && fileList.isNotEmpty()) {
					fileList.forEach {
						val file = UploadFile(0, it, "")
						file.fileType = when(file.fileType) {
							"doc","docx" -> { "doc" }
							"jpg","jpeg","png" -> { "jpg" }
							"ppt","pptx" -> { "ppt" }
							"mp3" -> { "mp3" }
							"mp4" -> { "mp4" }
							"pdf" -> { "pdf" }
							"xls", "xlsx" ->{ "excel" }
							"zip" -> { "zip" }
							else -> { "file" }
						}
						adapter.addData(file)
					}
				}
			}
		}
		// Reads the property again, and hides the hint once any entry exists.
		if (fileList.isNotEmpty()) {
			mBinding.tvNoContent.visibility = View.GONE
		}
	}

	private fun uploadFile() {
		// Both an empty list and a list with only server entries (all with empty uriPath) end in
		// the same "add a report first" toast.
		if (fileList.isNotEmpty()) {
			// Every entry with a non-empty uriPath is uploaded. On success these entries are taken
			// out of fileList and the entries returned by the server take their place instead of
			// being listed twice.
			val needUploadFile = ArrayList<UploadFile>()
			fileList.forEach {
				if (it.uriPath.isNotEmpty()) {
					needUploadFile.add(it)
				}
			}
			if (needUploadFile.isNotEmpty()) {
				showLoading()
				// Every file to upload is tagged with this screen's fileModule before
				// FileUtils.checkFileSize checks the batch.
				needUploadFile.forEach { it.fileModule = fileModule }
				if (FileUtils.checkFileSize(needUploadFile)) {
					fileViewModel.uploadFiles(this, needUploadFile, {
						hideLoading()
						fileList.removeAll(needUploadFile)
						fileList.addAll(it)
						adapter.notifyDataSetChanged()
						// The report is submitted only after the upload succeeds, so the list it
						// sends holds server entries and no local paths that are still pending.
						submitReport()
					}, { code, msg ->
						hideLoading()
						if (code == 1001) {
							toast(this, "登录已过期")
							SPUtil.clearUser()
							LogoutHelper.logout()
							MainActivity.logout(this, false)
						} else {
							toast(this, msg)
						}
					})
				} else {
					hideLoading()
					toast(this, "文件大小不能大于50MB")
				}
			} else {
				toast(this, "请先添加报告")
			}
		} else {
			toast(this, "请先添加报告")
		}
	}

	private fun submitReport() {
		// Sends the whole list for this id and module. On success it flags all four detail screens
		// for reload, returns RESULT_OK to the caller and closes.
		viewModel.uploadReport(fileModule, id, fileList,{
			toast(this, "报告上传成功")
			ProjectDetailActivity.needRefresh = true
			AcceptanceDetailActivity.needRefresh = true
			EmergencyDetailActivity.needRefresh = true
			EnvironmentMonitorProjectDetailActivity.needRefresh = true
			setResult(Activity.RESULT_OK)
			finish()
		},{ code,msg ->
			if (code == 1001) {
				toast(this, "登录已过期")
				SPUtil.clearUser()
				LogoutHelper.logout()
				MainActivity.logout(this, false)
			} else {
				toast(this, msg)
			}
		})
	}

	/**
	 * Builds the target as localPath/fileName, then compares canonical paths. Example: "../x.doc"
	 * resolves outside localPath and yields null. A trailing separator is added to the base so a
	 * sibling folder whose name merely starts with the same text doesn't match.
	 */
	private fun downloadPath(fileName: String): String? {
		val path = Constant.localPath + "/" + fileName
		val base = File(Constant.localPath + "/").canonicalPath.let { if (it.endsWith(File.separator)) it else it + File.separator }
		return if (File(path).canonicalPath.startsWith(base)) path else null
	}

	/**
	 * Shows a toast when it refuses, so callers only need to check the result.
	 */
	private fun canOpen(file: UploadFile) : Boolean {
		return if (openFileType.contains(StringUtils.getFileType(file))) {
			true
		} else {
			toast(this, "暂不支持预览的文件格式")
			false
		}
	}
}
