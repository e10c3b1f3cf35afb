/*
 * Declares an empty class with no properties and only a no-argument constructor.
 */
package com.obleren.contactspace.data.api.environment.response

class ResponseUploadContract
