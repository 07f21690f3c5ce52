/*
 * Album row data. Its Item id is titleId, its texts are string ids resolved at bind time, and four
 * lambdas receive its clicks.
 */
package app.catalogue

import app.recycler.Item

class AlbumItem(
    val coverImageUrl: String,
    val subtitle: String?,
    val titleId: String,
    val descriptionId: String,
    val actionText: String?,
    val badgeText: String?,
    val status: AlbumState?,
    val locked: Boolean,
    val actionClicked: () -> Unit,
    val albumClicked: () -> Unit,
    val deleteAlbumClicked: () -> Unit,
    val unlockClicked: () -> Unit
) : Item(titleId)
