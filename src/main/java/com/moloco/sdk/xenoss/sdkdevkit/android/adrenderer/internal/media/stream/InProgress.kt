/*
 * Stream status pairing the file being written with its current progress.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

data class InProgress(
    val file: File,
    val progress: Progress,
) : StreamStatus()
