/*
 * Follows one pointer through a touch gesture, keeping its id and point in SelectionState until no
 * pointer is pressed, then resets the id to -1.
 */
package unnamed

internal suspend fun TouchScope.ConfigSelectionCoroutine(state: SelectionState) {
        val first = awaitFirstTouch(PointerPhase.Main)
        state.selectedId = first.id
        state.selectedPoint = first.point
        var touch = awaitTouch(PointerPhase.Main)
        while (true) {
            val pressed = touch.pointers.filter { it.active }
            // Keeps the previously selected pointer while pressed; otherwise selection moves to
            // the first still-pressed one.
            val chosen = pressed.find { it.id == state.selectedId } ?: pressed.firstOrNull()
            if (chosen != null) {
                state.selectedId = chosen.id
                state.selectedPoint = chosen.point
            }
            if (pressed.isEmpty()) break
            touch = awaitTouch(PointerPhase.Main)
        }
        state.selectedId = -1
    }
