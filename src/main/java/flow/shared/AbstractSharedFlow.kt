package flow.shared

import kotlin.coroutines.Continuation

internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    protected var slots: Array<S?>? = null
        private set

    private var nCollectors = 0 // number of allocated (!free) slots

    // Stores next free slot to use
    private var nextIndex = 0

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * The slot array starts at size 2 and doubles whenever every slot is taken, e.g. 2, 4, 8.
     */
    fun allocateSlot(): S {
        synchronized(this) {
            // Capture the most up-to-date slot reference here
            var slots = this.slots ?: createSlotArray(2).also { this.slots = it }
            // Check if we need to grow slots array (all slots taken)
            if (nCollectors >= slots.size) {
                // Grow into a copy with more null slots so that (nCollectors < slots.size) holds
                slots = slots.copyOf(slots.size * 2)
                this.slots = slots
            }
            // Loop over all slots, starting from ready-to-use slot at index  `nextIndex`
            var i = nextIndex
            // Growing first keeps nCollectors below slots.size, so the scan can reach a slot that
            // accepts allocate.
            while (true) {
                // Make sure the slot is created
                val slot = slots[i] ?: createSlot().also {
                    slots[i] = it
                }
                i++ // increment future index
                if (i >= slots.size) i = 0
                // try to allocate slot
                if ((slot as AbstractSharedFlowSlot<Any>).allocate(this)) {
                    // remember the next slot to try
                    nextIndex = i
                    nCollectors++
                    return slot
                }
            }
        }
    }

    fun freeSlot(slot: S) {
        val resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            nCollectors-- // decrement number of collectors
            if (nCollectors == 0) nextIndex = 0 // reset first free slot index
            resumes = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resuming after leaving the synchronized block means resumed code never runs while this
        // monitor is held.
        for (cont in resumes) {
            cont?.resumeWith(Result.success(Unit))
        }
    }
}
