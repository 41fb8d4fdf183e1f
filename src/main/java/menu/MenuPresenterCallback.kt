/*
 * Passes menu presenter callbacks to a host kept as an untyped reference, and forwards primitive
 * and string writes to that same host. onOpenMenu and onCloseMenu cast the host to ActionBarHost
 * and report to its window callback. The write methods cast it to ValueWriter on each call, so
 * each method works only with the kind of host it expects. The closing flag stops onCloseMenu from
 * running again while it is running, and isRtlText returns it when the text has no decided
 * direction.
 */
package menu

import actionbar.ActionBarHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import menuview.MenuBuilder
import menuview.MenuPresenter
import writer.ValueWriter

open class MenuPresenterCallback(val host: Any?) : MenuPresenter {
    /**
     * True while onCloseMenu is running, so a repeat call before it finishes returns at once; the
     * ValueWriter constructor starts it as true.
     */
    var closing = false
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (closing) {
            return
        }
        closing = true
        // Fails unless the host is a non-null ActionBarHost.
        val actionBar = host as ActionBarHost
        val mMenuView = actionBar.decorToolbar.toolbar.menuView
        if (mMenuView != null) {
            val actionMenuPresenter = mMenuView.mPresenter
            if (actionMenuPresenter != null) {
                actionMenuPresenter.hideOverflowMenu()
                val popup = actionMenuPresenter.submenuPopup
                if (popup != null && popup.isShowing()) {
                    popup.menuPopup.dismiss()
                }
            }
        }
        // 108 is the feature id of the support action bar panel
        actionBar.windowCallback.onPanelClosed(108, menu)
        // Cleared only after the window callback returns, so the next separate close can run.
        closing = false
    }

    override fun onOpenMenu(menu: MenuBuilder): Boolean {
        (host as ActionBarHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Scans the first length chars until one has a strong direction. LEFT_TO_RIGHT (0), LRE (14)
     * and LRO (15) give false; RIGHT_TO_LEFT (1), ARABIC (2), RLE (16) and RLO (17) give true; any
     * other value keeps scanning. For example, "12ab" with length 4 skips the digits, stops at 'a'
     * and returns false. A null text, a negative length or a length past the end throws. A length
     * of 0 returns isClosing().
     */
    fun isRtlText(charSequence: CharSequence?, length: Int): Boolean {
        if (charSequence != null && length >= 0 && charSequence.length - length >= 0) {
            if (host as MenuHost? == null) {
                return isClosing()
            }
            var i = 2
            var i2 = 0
            while (i2 < length && i == 2) {
                val directionality = Character.getDirectionality(charSequence[i2]).toInt()
                val direction: MenuPresenterCallback = TextDirection.heuristic
                i = if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        0
                    } else {
                        when (directionality) {
                            14, 15 -> {
                                1
                            }

                            16, 17 -> {
                                0
                            }

                            else -> {
                                2
                            }
                        }
                    }
                } else {
                    1
                }
                i2++
            }
            return if (i == 0) {
                true
            } else if (i != 1) {
                isClosing()
            } else {
                false
            }
        }
        throw IllegalArgumentException()
    }

    constructor(host: ValueWriter) : this(host as Any) {
        // With this host, onCloseMenu returns at once until resetClosing is called.
        closing = true
    }

    constructor(host: MenuHost, closing: Boolean) : this(host) {
        this.closing = closing
    }

    constructor(host: BottomSheetBehavior<*>, closing: Boolean) : this(host) {
        this.closing = closing
    }


    fun isClosing(): Boolean {
        return closing
    }

    fun resetClosing() {
        closing = false
    }

    fun flush() {
    }

    fun release() {
    }

    /**
     * Byte, int, long and short values all go to overloads of ValueWriter.write.
     */
    fun writeByte(byte: Byte) {
        (host as ValueWriter).write(byte)
    }

    fun writeChar(char: Char) {
        (host as ValueWriter).writeChar(char)
    }

    fun writeInt(int: Int) {
        (host as ValueWriter).write(int)
    }

    fun writeLong(long: Long) {
        (host as ValueWriter).write(long)
    }

    fun writeUtf(utf: String) {
        (host as ValueWriter).writeUtf(utf)
    }

    fun writeString(string: String) {
        (host as ValueWriter).writeString(string)
    }

    fun writeShort(short: Short) {
        (host as ValueWriter).write(short)
    }
}
