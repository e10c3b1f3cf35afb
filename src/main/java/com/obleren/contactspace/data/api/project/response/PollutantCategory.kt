package com.obleren.contactspace.data.api.project.response

import java.io.Serializable
import java.util.ArrayList

/**
 * 污染类别
 */
data class PollutantCategory(var children: ArrayList<PollutantCategory>, var id: String, var name: String, var parentCode: String) : Serializable
