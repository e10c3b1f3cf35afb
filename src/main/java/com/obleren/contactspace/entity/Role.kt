/*
 * Maps integer role codes to roles; fromInt returns null when no role has that code.
 */
package com.obleren.contactspace.entity

enum class Role(val num: Int) {
    None(0),
    Customer(1),
    Technique(2),
    Service(3),
    Manager(4);

    companion object {
        fun fromInt(type: Int) = values().find { it.num == type }
    }
}
