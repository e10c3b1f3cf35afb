package com.obleren.contactspace.data.api

/** Body of every POST; declares no fields, each request adds its own. */
open class BaseRequest
