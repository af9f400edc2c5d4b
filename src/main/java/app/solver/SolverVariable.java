/*
 * Models one variable of a linear system and tracks which rows reference it. The rows are kept in
 * a growable array whose live entries fill the prefix counted by rowCount. addRow and removeRow
 * keep that prefix packed and, through addRow's identity check, free of repeats. update and
 * detachFromRow pass something to every listed row and then empty the list. reset returns the
 * object to an unused state, and compareTo orders variables by id.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {

    private static final int VARIABLE_ID_UNINITIALIZED = -1;
    private static final int VARIABLE_INDEX_UNINITIALIZED = -1;
    private static final float UNINITIALIZED_VALUE = 0.0f;
    private static final int BYTE_TAGGED_BITMAP_SIZE = 9;
    private static final int INITIAL_ROW_CAPACITY = 16;

    public int id;
    public int index;
    public int strength;
    public int kind;
    public int rowCount;
    public int usageCount;
    public float value;
    public boolean updated;
    public boolean inUse;

    /**
     * Both arrays have 9 slots, but reset clears only tempMatrix.
     */
    public final float[] matrix;
    public final float[] tempMatrix;
    public LinearRow[] rows;

    public SolverVariable(int kind) {
        this.id = VARIABLE_ID_UNINITIALIZED;
        this.index = VARIABLE_INDEX_UNINITIALIZED;
        this.strength = 0;
        this.updated = false;
        this.matrix = new float[BYTE_TAGGED_BITMAP_SIZE];
        this.tempMatrix = new float[BYTE_TAGGED_BITMAP_SIZE];
        this.rows = new LinearRow[INITIAL_ROW_CAPACITY];
        this.rowCount = 0;
        this.usageCount = 0;
        this.kind = kind;
    }

    /**
     * Adding a row already listed, compared by identity, is a no-op. When the array is full its
     * capacity doubles; for example, adding a 17th row grows it from 16 slots to 32.
     */
    public final void addRow(LinearRow row) {
        int i = 0;
        while (i < this.rowCount) {
            if (this.rows[i] != row) {
                i++;
            } else {
                return;
            }
        }
        int count = this.rowCount;
        LinearRow[] currentRows = this.rows;
        if (count >= currentRows.length) {
            this.rows = Arrays.copyOf(currentRows, currentRows.length * 2);
        }
        LinearRow[] grownRows = this.rows;
        int slot = this.rowCount;
        grownRows[slot] = row;
        this.rowCount = slot + 1;
    }

    /**
     * Removing a row that is not listed changes nothing. Otherwise the later rows shift left; for
     * example, removing b from [a, b, c] leaves [a, c] with rowCount 2.
     */
    public final void removeRow(LinearRow row) {
        int i = 0;
        while (i < this.rowCount) {
            if (this.rows[i] != row) {
                i++;
            } else {
                // shift the remaining rows one slot to the left
                while (true) {
                    int shift = i;
                    if (shift < this.rowCount - 1) {
                        LinearRow[] currentRows = this.rows;
                        currentRows[shift] = currentRows[shift + 1];
                        i = shift + 1;
                    } else {
                        this.rowCount--;
                        return;
                    }
                }
            }
        }
    }

    /**
     * kind becomes 5 here, not the value the constructor was given. Only the live row slots are
     * set to null, and matrix keeps its values.
     */
    public final void reset() {
        this.kind = 5;
        this.strength = 0;
        this.id = VARIABLE_ID_UNINITIALIZED;
        this.index = VARIABLE_INDEX_UNINITIALIZED;
        this.value = UNINITIALIZED_VALUE;
        this.updated = false;
        for (int i = 0; i < this.rowCount; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.inUse = false;
        Arrays.fill(this.tempMatrix, UNINITIALIZED_VALUE);
    }

    @Override
    public final int compareTo(Object other) {
        SolverVariable variable = (SolverVariable) other;
        // Ordering is by id difference; for example, ids 3 and 7 give -4, so id 3 sorts first.
        return this.id - variable.id;
    }

    @Override
    public final String toString() {
        // The text form is the id alone, so a new or reset variable prints -1.
        return "" + this.id;
    }

    /**
     * count is read before the loop, so rows that updateFromVariable adds during the loop are not
     * visited. Those rows are also dropped when rowCount is set to 0.
     */
    public final void update(LinearSystem system, float newValue) {
        this.value = newValue;
        this.updated = true;
        int count = this.rowCount;
        this.index = -1;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    /**
     * Passes the given row to updateFromRow on every listed row and then empties the list; value
     * and index stay unchanged.
     */
    public final void detachFromRow(LinearSystem system, LinearRow row) {
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromRow(system, row, false);
        }
        this.rowCount = 0;
    }
}
