package app.core

/**
 * Empty interface that declares no members.
 */
interface PlayerViewModel
