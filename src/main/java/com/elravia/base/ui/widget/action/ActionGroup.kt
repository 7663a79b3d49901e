/*
 * Declares an action group that extends ActionContainer, with a defaults object whose every
 * function passes the group unchanged to the matching ActionContainer default, so implementers can
 * delegate lifecycle, counting, listing, adding, removing and clearing of actions in one place.
 */
package com.elravia.base.ui.widget.action

/**
 * Action Group
 */
interface ActionGroup : ActionContainer {

    /**
     * Adds no behaviour of its own; each function here only forwards the group as an
     * ActionContainer.
     */
    object ActionGroupDefaults {

        fun onDetach(group: ActionGroup) = ActionContainer.ActionContainerDefaults.onDetach(group)

        fun onRefresh(group: ActionGroup) = ActionContainer.ActionContainerDefaults.onRefresh(group)

        fun onAttach(group: ActionGroup) = ActionContainer.ActionContainerDefaults.onAttach(group)

        fun getActionCount(group: ActionGroup) =
            ActionContainer.ActionContainerDefaults.getActionCount(group)

        fun addAction(group: ActionGroup, action: MenuAction) =
            ActionContainer.ActionContainerDefaults.addAction(group, action)

        fun clearActions(group: ActionGroup) =
            ActionContainer.ActionContainerDefaults.clearActions(group)

        fun getActions(group: ActionGroup) =
            ActionContainer.ActionContainerDefaults.getActions(group)

        fun removeAction(group: ActionGroup, action: MenuAction) =
            ActionContainer.ActionContainerDefaults.removeAction(group, action)
    }
}
