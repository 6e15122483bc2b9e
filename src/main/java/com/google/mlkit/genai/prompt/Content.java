/*
 * Holds a role and a list of Part objects, assembled through Builder. Builder starts with role
 * USER and an empty list; text, image, parts and addPart append in call order, while setRole, role
 * and updateRole all overwrite the role. build requires at least one part and passes the role and
 * IterableUtils.toList of the parts to the constructor.
 */
package com.google.mlkit.genai.prompt;

import android.graphics.Bitmap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.CollectionUtils;
import unnamed.IterableUtils;
import unnamed.Preconditions;

/** Content made of a role and at least one part. */
public final class Content {
    public static final Companion Companion = new Companion(null);

    /**
     * Meant to be a Role constant, USER (0) or MODEL (1), but no check here ties it to those
     * values.
     */
    private final int role;
    private final List parts;

    public Content(int role, List parts, DefaultConstructorMarker marker) {
        this.role = role;
        this.parts = parts;
    }

    public final List<Part> getParts() {
        return this.parts;
    }

    public final int getRole() {
        return this.role;
    }

    public static final class Builder {
        private final List parts;
        private int role;

        public Builder() {
            this.parts = new ArrayList();
            // Default when no role is set, so a builder given only parts yields a user content.
            this.role = Role.USER;
        }

        public final int getRole() {
            return this.role;
        }

        public final Builder setRole(@Role int role) {
            this.role = role;
            return this;
        }

        public final Builder parts(Part... parts) {
            // Appends in the order given; a call with no arguments adds nothing, leaving build's
            // empty check to fail.
            CollectionUtils.addAll(this.parts, parts);
            return this;
        }

        public final Builder role(@Role int role) {
            this.role = role;
            return this;
        }

        public final Builder text(String text) {
            // Wraps the text in a TextPart; calling text then image keeps that order in parts.
            addPart(new TextPart(text));
            return this;
        }

        public final Builder addPart(Part part) {
            this.parts.add(part);
            return this;
        }

        public final Builder image(Bitmap image) {
            addPart(new ImagePart(image));
            return this;
        }

        /**
         * At least one part is required. An empty builder reaches Preconditions.fail, and null is
         * returned only if that call returns.
         */
        public final Content build() {
            if (!this.parts.isEmpty()) {
                return new Content(this.role, IterableUtils.toList(this.parts), null);
            }
            Preconditions.fail("Parts cannot be empty");
            return null;
        }

        public final void updateRole(int role) {
            this.role = role;
        }
    }

    /**
     * RUNTIME retention, unlike Feature's SOURCE, keeps this annotation visible through
     * reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Role {
        int MODEL = 1;
        int USER = 0;
        // Qualified: a simple name here would refer to this field in its own initializer.
        Companion Companion = Role.Companion.instance;

        final class Companion {
            public static final int MODEL = 1;
            public static final int USER = 0;
            static final Companion instance = new Companion();

            private Companion() {
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Same as new Builder(); ContentKt starts from this.
         */
        public final Builder builder() {
            return new Builder();
        }

        private Companion() {
            throw null;
        }
    }
}
