/*
 * Immutable pair of an icon pack id and a group id, equal when both strings match.
 */
package app.core;

public final class IconPackEvenData {
	public final String iconPackId;
	public final String groupId;

	public IconPackEvenData(String iconPackId, String groupId) {
		this.iconPackId = iconPackId;
		this.groupId = groupId;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof IconPackEvenData)) {
			return false;
		} else if (!ObjectsUtil.equal(this.iconPackId, ((IconPackEvenData)other).iconPackId)) {
			return false;
		} else {
			return ObjectsUtil.equal(this.groupId, ((IconPackEvenData)other).groupId);
		}
	}

	@Override
	public final int hashCode() {
		// Calls hashCode on both fields, so both must be non-null when hashing.
		return this.iconPackId.hashCode() * 31 + this.groupId.hashCode();
	}

	@Override
	public final String toString() {
		// The output labels iconPackId as "id".
		return StringConcat.concat("IconPackEvenData(id=", this.iconPackId, ", groupId=", this.groupId, ")");
	}
}
