/*
 * Groups a title and project id with progress entries; being a plain class, instances compare by
 * reference.
 */
package com.obleren.contactspace.entity

class ProjectProgress constructor(
    var title: String,
    var projectId: Int,
    var list: MutableList<ProjectProgressEntity>
)
