/*
 * Turns raw profile fields into an ordered list of display labels. Each companion factory returns
 * null for unusable input, and build keeps only the non-null results in a fixed order. The add
 * entry alone gets a fixed id instead of its text.
 */
package com.aldafen.ssm.module.my.bean

/**
 * id defaults to content, so two labels with the same text share an id unless one is passed
 * explicitly.
 */
data class UserLabel(
    val type: Type,
    val content: String,
    val id: String = content
) {
    enum class Type {
        GENDER,
        LOCATION,
        REAL_NAME,
        CUSTOM,
        ADD
    }

    val isAddAction: Boolean
        get() = type == Type.ADD

    val isKnownGender: Boolean
        get() = type == Type.GENDER && (content == GENDER_MALE || content == GENDER_FEMALE)

    companion object {
        private const val ADD_ID = "add"
        const val GENDER_MALE = "男"
        const val GENDER_FEMALE = "女"

        fun gender(content: String?): UserLabel? {
            return toLabelOrNull(content) { UserLabel(Type.GENDER, it) }
        }

        fun location(content: Any?): UserLabel? {
            // Takes any object and labels its toString result, so a null argument produces no
            // label.
            return toLabelOrNull(content?.toString()) { UserLabel(Type.LOCATION, it) }
        }

        fun realName(bindRealName: Boolean): UserLabel? {
            // The content is fixed text, and false produces null, so build then skips the
            // real-name entry.
            return if (bindRealName) UserLabel(Type.REAL_NAME, "已认证") else null
        }

        fun custom(content: String?): UserLabel? {
            return toLabelOrNull(content) { UserLabel(Type.CUSTOM, it) }
        }

        fun addAction(): UserLabel {
            return UserLabel(Type.ADD, "+ 添加", ADD_ID)
        }

        fun build(
            gender: String?,
            ipCity: Any?,
            bindRealName: Boolean,
            labels: List<String>?,
            showAdd: Boolean
        ): List<UserLabel> {
            // Order is gender, location, real name, custom labels, then the add entry last.
            return buildList {
                gender(gender)?.let(::add)
                location(ipCity)?.let(::add)
                realName(bindRealName)?.let(::add)
                // Each custom entry is checked on its own, so ["a", " ", "null"] yields a single
                // label, "a".
                addAll(labels.orEmpty().mapNotNull(::custom))
                if (showAdd) {
                    add(addAction())
                }
            }
        }

        // 去除首尾空白，空串或"null"时返回null
        private fun toLabelOrNull(value: String?, factory: (String) -> UserLabel): UserLabel? {
            // " NULL " trims to "NULL" and is rejected because the comparison ignores case, while
            // null input becomes empty and is rejected too.
            val text = value?.trim().orEmpty()
            return text.takeIf { it.isNotEmpty() && !it.equals("null", true) }?.let(factory)
        }
    }
}
