/*
 * Binds FileBrowser entries to rows of item_file_browser_layout, showing a PDF or Office type
 * icon, the file name, formatted size and time text. A checkbox mirrors each item's isSelect flag.
 * No data is passed in the constructor, so the list is supplied later through the adapter.
 */
package com.obleren.contactspace.ui.project.file.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.FileBrowser
import com.obleren.contactspace.util.StringUtils
import org.jetbrains.anko.imageResource

class FileBrowserAdapter:
    BaseQuickAdapter<FileBrowser, BaseViewHolder>(R.layout.item_file_browser_layout){
    override fun convert(holder: BaseViewHolder, item: FileBrowser) {
        var imageView = holder.getView<ImageView>(R.id.item_file_browser_img)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        var fileType = item.fileType

        // fileType is matched exactly, so only these lowercase extensions get an icon. Any other
        // type has no branch and leaves the view's current drawable.
        when(fileType){
            "pdf" -> imageView.imageResource = R.mipmap.icon_file_type_pdf
            "ppt" -> imageView.imageResource = R.mipmap.icon_file_type_ppt
            "doc" -> imageView.imageResource = R.mipmap.icon_file_type_word
            "xls" -> imageView.imageResource = R.mipmap.icon_file_type_excel
            "docx" -> imageView.imageResource = R.mipmap.icon_file_type_word
            "pptx" -> imageView.imageResource = R.mipmap.icon_file_type_ppt
            "xlsx" -> imageView.imageResource = R.mipmap.icon_file_type_excel
        }

        holder.setText(R.id.item_file_browser_title, item.fileName)
        // parseFileSize turns the raw fileSize into display text.
        holder.setText(R.id.item_file_browser_size, StringUtils.parseFileSize(item.fileSize))
        holder.setText(R.id.item_file_browser_date, item.fileTime)
        var checkBox = holder.getView<CheckBox>(R.id.item_file_browser_box)
        // The checkbox is set from isSelect on every bind. Selection therefore has to be stored on
        // the item, since a recycled checkbox would otherwise keep another row's state.
        checkBox.isChecked = item.isSelect
    }
}
