/*
 * Shared logic for views that show menu actions. The implementer supplies the action list, the
 * panel view and rebuild. The defaults keep the list and the panel in step by rebuilding after
 * each add, remove or refresh.
 */
package com.elravia.base.ui.widget.action

import android.view.View

/**
 * A view that holds menu actions and shows the visible ones once rebuilt.
 */
interface ActionContainer {

    val allActions: ArrayList<MenuAction>

    /** The view the actions are laid out in. */
    val actionPanelView: View

    /** Lays the actions out again. */
    fun rebuild()

    /**
     * Computed on each read, in list order.
     */
    val visibleActions: List<MenuAction>
        get() = allActions.filter { !it.hidden }

    fun commit() = rebuild()

    fun addAction(action: MenuAction) = ActionContainerDefaults.addAction(this, action)

    fun removeAction(action: MenuAction) = ActionContainerDefaults.removeAction(this, action)

    fun refreshActions() = ActionContainerDefaults.onRefresh(this)

    object ActionContainerDefaults {
        fun onAttach(container: ActionContainer) = container.rebuild()

        fun onDetach(container: ActionContainer) {}

        fun onRefresh(container: ActionContainer) = container.rebuild()

        fun getActionCount(container: ActionContainer) = container.allActions.size

        fun addAction(container: ActionContainer, action: MenuAction) {
            container.allActions.add(action)
            container.rebuild()
        }

        // Unlike add and remove, clearing does not rebuild; call commit afterwards to update the
        // panel.
        fun clearActions(container: ActionContainer) = container.allActions.clear()

        fun getActions(container: ActionContainer): List<MenuAction> = container.allActions

        fun removeAction(container: ActionContainer, action: MenuAction) {
            // ArrayList.remove drops only the first equal entry, and rebuild runs even when
            // nothing was removed.
            container.allActions.remove(action)
            container.rebuild()
        }
    }
}
