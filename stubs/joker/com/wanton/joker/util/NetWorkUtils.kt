// Stand-in for com.wanton.joker.util.NetWorkUtils (asks the ConnectivityManager whether a network is up).
package com.wanton.joker.util

import android.content.Context
import android.net.ConnectivityManager

class NetWorkUtils {
    companion object {
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
