/*
 * Holds a list of workspace widgets and nothing else.
 */
package app.core

class WidgetGroupRef(val widgets: List<WorkspaceWidget>)
