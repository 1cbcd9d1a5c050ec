/*
 * A value class of four resource ids for one review. Equality, hashing and text all use the same
 * four fields, so two instances with the same ids are equal and hash alike.
 */
package app.core;

import java.util.Objects;

/**
 * A reviewer's quote: string resource ids of the name, the job (null when none is shown), the
 * initials and the quote.
 */
public final class ReviewContent {
    public final int name;
    public final Integer job;
    public final int initials;
    public final int quote;

    public ReviewContent(int name, Integer job, int initials, int quote) {
        this.name = name;
        this.job = job;
        this.initials = initials;
        this.quote = quote;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewContent)) return false;
        ReviewContent that = (ReviewContent) other;
        // Objects.equals treats two null jobs as equal, and a null job against a non-null job as
        // different.
        return this.name == that.name && Objects.equals(this.job, that.job) && this.initials == that.initials && this.quote == that.quote;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the fields and accepts a null job, matching equals.
        return Objects.hash(this.name, this.job, this.initials, this.quote);
    }

    @Override
    public String toString() {
        return "ReviewContent(name=" + this.name + ", job=" + this.job + ", initials=" + this.initials + ", quote=" + this.quote + ")";
    }
}
