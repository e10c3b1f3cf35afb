/*
 * Pairs a ProjectCategory with a Boolean isMore flag.
 */
package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.project.response.ProjectCategory

data class ProjectType(val type: ProjectCategory, val isMore: Boolean)
