/*
 * Keeps a host's actions in one mutable list, with interface methods that delegate to a defaults
 * object so implementers share the logic. Adding an action also hands the action a callback
 * pointing back to the host, so the action can push further actions into the same host. Visible
 * actions are that list filtered by the hidden flag.
 */
package com.elravia.base.ui.widget.action

/**
 * Action Host
 */
interface ActionHost {

    val allActions: ArrayList<MenuAction>

    /**
     * 可见的 Action
     */
    fun getVisibleActions(): List<MenuAction> {
        return ActionHostDefaults.getVisibleActions(this)
    }

    /**
     * Action 的数量
     */
    fun getActionCount(): Int {
        return ActionHostDefaults.getActionCount(this)
    }

    fun addAction(action: MenuAction) {
        ActionHostDefaults.addAction(this, action)
    }

    object ActionHostDefaults {

        fun addAction(host: ActionHost, action: MenuAction) {
            // Each action added through this callback goes through the same method, so it is wired
            // to the host again and can add more actions in turn.
            action.setOnClickBlock {
                // 经由该 Action 传入的 Action 同样加入宿主
                host.addAction(it)
            }
            host.allActions.add(action)
        }

        fun getActionCount(host: ActionHost): Int {
            // Counts hidden actions too, so this can be larger than getVisibleActions().size.
            return host.allActions.size
        }

        fun getVisibleActions(host: ActionHost): List<MenuAction> {
            // Builds a new list on each call, in insertion order; callers get a copy, not a view
            // of allActions.
            val actions = ArrayList<MenuAction>()
            for (a in host.allActions) {
                if (!a.hidden) {
                    actions.add(a)
                }
            }
            return actions
        }
    }
}
