/*
 * Stateless helpers that format, check or cut strings: a seconds-to-clock formatter, coordinate
 * regex checks, a date difference, title masking, file type and size labels, and a limiter for
 * numeric input. The functions do not call each other and share no state. checkDouble is the only
 * one with side effects: it rewrites the given EditText, moves its cursor and shows a toast.
 */
package com.obleren.contactspace.util

import android.widget.EditText
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.util.extensions.toast
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object StringUtils {

    /**
     * 把秒转换为00:00:00 时分秒
     */
    @JvmStatic
    fun parseSecondsToString(seconds: Int): String {
        // For 3725 seconds this gives hours 1, minutes 2, seconds 5, so "01:02:05". Hours are not
        // wrapped at 24 and may print more than two digits.
        val sec = seconds % 60
        val minutes = seconds / 60 % 60
        val hours = seconds / 60 / 60
        return String.format("%02d:%02d:%02d", hours, minutes, sec)
    }

    /**
     * 验证经度
     */
    fun checkLongitude(longitude: String): Boolean {
        // Accepts an optional sign, then 0, 1-99 or 100-179 with up to 10 decimals, or 180 with
        // only zero decimals. The ^ and $ anchors make find() test the whole string.
        val longitudePattern =
            Pattern.compile("^[\\-\\+]?(0(\\.\\d{1,10})?|([1-9](\\d)?)(\\.\\d{1,10})?|1[0-7]\\d{1}(\\.\\d{1,10})?|180(\\.0{1,10})?)$")
        return longitudePattern.matcher(longitude).find()

    }

    /**
     * 验证纬度
     */
    fun checkLatitude(latitude: String): Boolean {
        // Accepts 0-89 with up to 10 decimals, or 90 followed only by zeros.
        val latitudePattern =
            Pattern.compile("^[\\-\\+]?((0|([1-8]\\d?))(\\.\\d{1,10})?|90(\\.0{1,10})?)$")
        return latitudePattern.matcher(latitude).find()

    }

    /**
     * 获取时间差（毫秒），结束时间不晚于开始时间时返回0
     */
    fun getTime(startDate: String, endDate: String): Long {
        // Both strings must match this pattern. A parse failure returns 0, so parse never leaves a
        // null behind the !! below.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var startDateF: Date? = null
        var endDateF: Date? = null

        try {

            startDateF = df.parse(startDate)
            endDateF = df.parse(endDate)

        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }

        // A negative or zero difference is clamped to 0.
        return if (endDateF!!.time - startDateF!!.time > 0L) {
            endDateF.time - startDateF.time
        } else {
            0

        }
    }






    /**
     * 获取隐私标题
     */
    fun hideTitle(title: String): String {
        val length = title.length
        val sBuffer = StringBuilder()
        // Even length masks the first half, for example "abcd" becomes "**cd". An empty title
        // gives "".
        if (length % 2 == 0) {
            var len = length / 2
            if (len > 0) {
                var i = 0
                do {
                    sBuffer.append("*")
                    i++
                } while (i < len)
            }
            sBuffer.append(title.substring(len, length))
        } else {
            // For odd length, len stays length / 2 and the loop writes len + 1 stars. For example,
            // "abcde" becomes "***de" and "a" becomes "*".
            var len = (length / 2)
            len = Math.ceil(len.toDouble()).toInt()
            var i = 0
            while (i <= len) {
                sBuffer.append("*")
                i++
            }
            sBuffer.append(title.substring(len + 1, length))
        }

        return sBuffer.toString()
    }

    /**
     * 判断字符串内容超范围
     */
    fun judgment(value: String): Int {
        return if (value.toDouble() > 100000000) {
            1
        } else {
            0
        }
    }


    /**
     * 文件链接获取第一帧
     * @url 源链接（网络文件链接或本地存储文件链接）
     * @return 第一帧对应的图片链接
     */
    fun getVideoFrame(url: String): String {
        return "$url?x-oss-process=video/snapshot,t_0000,f_jpg,w_800,h_600,m_fast,ar_auto"
    }


    /**
     * 根据url 或者filetype获取文件类型
     * jpg/mp3/mp4/doc/excel/pdf/zip/ppt
     * file未知类型
     */
    fun getFileType(file: UploadFile): String {

        // "file" is the result when the URL's extension matches no branch.
        var fileType = "file"

        fileType = if (file.fileUrl.isNotEmpty()) {
            // This takes the text after the last dot. With no dot, lastIndexOf gives -1 and the
            // whole URL is compared, which falls through to "file". Lowercasing lets "PDF" match,
            // and png is labelled "jpg".
            val substring = file.fileUrl.substring(file.fileUrl.lastIndexOf(".") + 1)


            when (substring.lowercase(Locale.getDefault())) {
                "ppt", "pptx" -> {
                    "ppt"
                }
                "doc", "docx" -> {
                    "doc"
                }
                "xls", "xlsx" -> {
                    "excel"
                }
                "pdf" -> {
                    "pdf"
                }

                "zip" -> {
                    "zip"
                }
                "jpg", "jpeg" -> {
                    "jpg"
                }
                "png" -> {
                    "jpg"
                }


                "mp3" -> {
                    "mp3"
                }
                "mp4" -> {
                    "mp4"
                }
                else -> fileType
            }
        } else {
            // With an empty URL, the stored fileType is returned unchanged.
            file.fileType
        }
        return fileType
    }

    /**
     * 根据文件大小转换成KB  MB格式
     */
    fun parseFileSize(size: Long): String {

        val format = DecimalFormat("0.00")

        // Below 1048576 bytes the size is shown in KB, for example 1536 gives "1.50KB". Otherwise
        // it is shown in MB, for example 3145728 gives "3.00MB".
        return if (size / 1024 / 1024 == 0L) {
            format.format(size / 1024.0) + "KB"
        } else {
            format.format(size / 1024.0 / 1024.0) + "MB"
        }
    }


    /**
     * 限制输入小数点后2位，整数位最多maxLength位
     * value  传进来的数字
     * editText editText
     *
     */
    fun checkDouble(value: String, editText: EditText, maxLength: Int) {
        if (value.contains(".")) {
            // A leading "." becomes "0." with the cursor after it. More than two decimals are cut,
            // for example "12.345" becomes "12.34". The integer length is checked only when the
            // value has no dot.
            if (value.indexOf(".") == 0) {
                editText.setText("0.")
                editText.setSelection(2)
            } else if (value.length > value.indexOf(".") + 3) {
                val s = value.substring(0, value.indexOf(".") + 3)

                editText.setText(s)
                editText.setSelection(value.substring(0, value.indexOf(".") + 3).length)
                "小数位最多只能输入2位".toast()
            }
        } else if (value.length > maxLength) {
            editText.setText(value.substring(0, maxLength))
            editText.setSelection((value.substring(0, maxLength)).length)
            ("整数位最多只能输入" + maxLength + "位").toast()
        }

    }

}
