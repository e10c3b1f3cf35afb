/*
 * Holds four integer audio settings: bit rate, sample rate, channel count and codec profile.
 */
package com.obleren.contactspace.entity

data class AudioParam(
    val bitRate: Int,
    val sampleRate: Int,
    val channels: Int,
    val codecProfile: Int
)
