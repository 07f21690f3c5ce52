/*
 * Describes a unit of background work: a UUID, a WorkSpec and a set of tags. Builder subclasses
 * fill the spec through chained setters that return self(). build() first calls the subclass's
 * buildInternal, then rejects invalid expedited settings. It then gives the builder a fresh id and
 * a new spec object so the builder can be reused.
 */
package work.request;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;

import work.model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    /**
     * A builder for {@link WorkRequest}s.
     */
    public abstract static class Builder <B extends Builder<?, ?>, W extends WorkRequest> {
        public boolean backoffCriteriaSet = false;
        /**
         * A set, so adding the same tag twice keeps one copy. build() does not clear it, so tags
         * carry over to later builds.
         */
        public Set<String> tags = new HashSet<>();
        public UUID id = UUID.randomUUID();
        public Class<? extends ListenableWorker> workerClass;
        public WorkSpec workSpec;

        public Builder(@NonNull Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
            // The spec is created with the same id as the builder, so the two start out matching.
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            // Every request is tagged with its worker's fully qualified class name.
            addTag(workerClass.getName());
        }

        /**
         * Lets the final setters return the concrete builder type B for chaining.
         */
        @NonNull
        public abstract B self();

        @NonNull
        public final B addTag(@NonNull String tag) {
            tags.add(tag);
            return self();
        }

        @NonNull
        public final W build() {
            // Runs before the id and spec are replaced below, so buildInternal sees the current id
            // and spec.
            W returnValue = buildInternal();
            Constraints constraints = workSpec.constraints;

            // e() counts only on API 24 (N) or later. For example, on API 23 with only e() true,
            // hasConstraints is false.
            boolean hasConstraints = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && constraints.e())
                    || (constraints.f() || constraints.g() || constraints.h());

            // When both rules are broken, the constraint error is reported first. An expedited
            // spec with an initialDelay of 5000 and no constraints fails with "cannot be delayed".
            if (workSpec.expedited) {
                if (hasConstraints) {
                    throw new IllegalArgumentException(
                            "Expedited jobs only support network and storage constraints");
                } else if (workSpec.initialDelay > 0) {
                    throw new IllegalArgumentException("Expedited jobs cannot be delayed");
                }
            }
            // Give the builder a fresh id and a copy of the spec so it can be reused
            id =  UUID.randomUUID();
            // Sets the id on the new spec so it matches the new builder id again.
            workSpec = new WorkSpec(this.workSpec);
            workSpec.id = id.toString();
            return returnValue;
        }

        @NonNull
        public abstract W buildInternal();

        /**
         * Give the WorkRequest some {@link Constraints} for it to run.
         */
        @NonNull
        public final B setConstraints(@NonNull Constraints constraints) {
            // Replaces the whole constraints object rather than merging with the previous one.
            workSpec.constraints = constraints;
            return self();
        }

        /**
         * Give the WorkRequest a delay before it can run.
         */
        @NonNull
        public B setInitialDelay(long duration, @NonNull TimeUnit timeUnit) {
            // For example, 2 MINUTES becomes 120000 ms. TimeUnit.toMillis clamps to Long.MAX_VALUE
            // instead of wrapping on overflow.
            workSpec.initialDelay = timeUnit.toMillis(duration);
            // Rejects delays that would overflow a long when added to the current time in
            // milliseconds.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= workSpec.initialDelay) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            return self();
        }

        @NonNull
        public final B setBackoffCriteria(@NonNull androidx.work.BackoffPolicy backoffPolicy) {
            workSpec.backoffPolicy = backoffPolicy;
            return self();
        }
    }

    @NonNull
    public String getStringId() { return stringId.toString(); }

    @NonNull
    public Set<String> getTags() { return tags; }

    @NonNull
    public WorkSpec workSpec;

    @NonNull
    public UUID stringId;

    @NonNull
    public Set<String> tags;

    /**
     * Stores the given objects themselves, so later changes to the passed set show through
     * getTags.
     */
    public WorkRequest(@NonNull UUID stringId,
                       @NonNull WorkSpec workSpec,
                       @NonNull Set<String> tags) {
        this.stringId = stringId;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    @NonNull
    public WorkSpec getWorkSpec() {
        return workSpec;
    }
}
