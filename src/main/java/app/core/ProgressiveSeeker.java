/*
 * Seeks through a media input toward a target by repeatedly narrowing a window of positions.
 * updateSearchPoint builds the SearchState for a target from searchTable. findSeekPosition then
 * probes the estimated position, asks the PositionSearcher to classify what it reads there, and
 * moves the lower or upper bound until the window is small or an exact hit is found. A call
 * returns 0 when the input already sits at the result, or 1 after storing a position the caller
 * must seek to before calling again; currentNode carries the window between those calls.
 */
package app.core;

public final class ProgressiveSeeker {
    public final PositionSearcher source;
    public SearchState currentNode;
    public final SearchTable searchTable;
    public final int minSearchSize;

    public ProgressiveSeeker(ValueConverter tableSpec, PositionSearcher source, long searchBucketSize, long searchdownScalar, long offset, long headerSize, long chunkSize, int minSearchSize) {
        this.source = source;
        this.minSearchSize = minSearchSize;
        this.searchTable = new SearchTable(tableSpec, searchBucketSize, searchdownScalar, offset, headerSize, chunkSize);
    }

    public static int resolvePosition(MediaInput input, long position, PositionHolder seekPosition) {
        if (position == input.getPosition()) {
            return 0;
        } else {
            seekPosition.position = position;
            return 1;
        }
    }

    public static int readBigEndianInt(int offset, byte[] buf) {
        // Masking each byte with 255 stops sign extension. Example: bytes 00 00 01 FF give 256 +
        // 255 = 511.
        return (buf[offset] & 255) << 24 | (buf[offset + 1] & 255) << 16 | (buf[offset + 2] & 255) << 8 | (buf[offset + 3] & 255);
    }

    public final void updateSearchPoint(long offset) {
        SearchState current = this.currentNode;
        // A node for the same target is kept, so a search resumed after a seek keeps its narrowed
        // window. findSeekPosition needs this method to have set currentNode first.
        if (current == null || current.seekTarget != offset) {
            SearchTable firstIndex = this.searchTable;
            long relIndex = firstIndex.converter.convert(offset);
            long offsetDelta = firstIndex.floorValue;
            long preludeOffset = firstIndex.ceilingValue;
            long segmentLength = firstIndex.floorPosition;
            long headerSize = firstIndex.ceilingPosition;
            this.currentNode = new SearchState(offset, relIndex,
                    offsetDelta, preludeOffset, segmentLength, headerSize, firstIndex.stepSize);
        }

    }

    // Narrows the search window until the target is found or the window is small enough
    public final int findSeekPosition(MediaInput input, PositionHolder seekPosition) {
        while(true) {
            SearchState curNode = this.currentNode;
            long rangeAfter = curNode.lowerPosition;
            long rangeBefore = curNode.upperPosition;
            long rangeCenter = curNode.nextPosition;
            long loopLength = rangeBefore - rangeAfter;
            // Example: with minSearchSize 4096, bounds 10000 and 13000 give a window of 3000, so
            // the search ends at the lower bound 10000.
            if (loopLength <= (long)this.minSearchSize) {
                this.currentNode = null;
                this.source.onSearchFinished();
                return resolvePosition(input, rangeAfter, seekPosition);
            }

            // Skip forward in place only for short distances, otherwise request a seek
            long skipDistance = rangeCenter - input.getPosition();
            // For a negative or larger distance, the method returns 1 for rangeCenter and keeps
            // currentNode. The next call, made after the caller's seek, then finds a distance of
            // 0.
            if (0L <= skipDistance && skipDistance <= 262144L) {
                input.skipBytes((int)skipDistance);
                input.resetPeekPosition();
                SearchOutcome outcome = this.source.search(input, curNode.targetValue);
                int type = outcome.type;
                long value = outcome.value;
                long position = outcome.position;
                if (type != -3) {
                    switch(type) {
                        // The probe's value and position become the new lower bound, and the next
                        // probe point is re-estimated between it and the upper bound.
                        case -2:
                            curNode.lowerValue = value;
                            curNode.lowerPosition = position;
                            curNode.nextPosition = SearchState.estimatePosition(
                                    curNode.targetValue, value, curNode.upperValue, position, curNode.upperPosition, curNode.stepSize);
                            continue;
                        case -1:
                            curNode.upperValue = value;
                            curNode.upperPosition = position;
                            curNode.nextPosition = SearchState.estimatePosition(
                                    curNode.targetValue, curNode.lowerValue, value, curNode.lowerPosition, position, curNode.stepSize);
                            continue;
                        case 0:
                            // On an exact hit, the method skips ahead only within the same 262144
                            // limit. resolvePosition returns 0 when the input already sits at the
                            // position.
                            long remaining = position - input.getPosition();
                            if (0L <= remaining && remaining <= 262144L) {

                                input.skipBytes((int)remaining);
                            }

                            this.currentNode = null;
                            this.source.onSearchFinished();
                            return resolvePosition(input, position, seekPosition);
                        default:
                            ErrorHelpers.fail("Invalid case");
                            return 0;
                    }
                }

                // Outcome -3 ends the search at the probed rangeCenter.
                this.currentNode = null;
                this.source.onSearchFinished();
                return resolvePosition(input, rangeCenter, seekPosition);
            }

            return resolvePosition(input, rangeCenter, seekPosition);
        }
    }
}
