/*
 * Reuses MainProjectListAdapter unchanged, so rows and taps behave exactly as in that adapter.
 */
package com.obleren.contactspace.ui.environment.manager.adapter

import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.ui.environment.business.adapter.MainProjectListAdapter

class AllProjectAdapter(data: MutableList<Project>) : MainProjectListAdapter(data)
