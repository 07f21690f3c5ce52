package com.midadex.midadex.models

enum class PromoType {
    sony,
    default_
}
