package com.obleren.contactspace.ui.mine.model

import com.obleren.contactspace.data.api.user.response.Department

/**
 * @package: com.obleren.contactspace.ui.mine.model
 */
class ChooseOrganization(var isChoose:Boolean,var department: Department)
