// Stand-in for the OpenInstall SDK (package com.fm.openinstall), an attribution service no registry
// here serves: it finds no install data.
package com.fm.openinstall.model

/** What the attribution service knows of this install: its channel and the data it was shared with. */
class AppData(val channel: String = "", val data: String = "") {
    fun isEmpty(): Boolean = channel.isEmpty() && data.isEmpty()
}
