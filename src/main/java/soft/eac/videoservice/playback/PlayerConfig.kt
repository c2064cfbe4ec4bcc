package soft.eac.videoservice.playback

/**
 * Configuration class for player settings.
 *
 * @property bufferingMs The buffer duration in milliseconds. Default is 0.
 * @property thresholdMs The threshold duration in milliseconds. Default is 0.
 * @property offsetMs The offset duration in milliseconds. Default is 0.
 * @property preferredBitrate The preferred video bitrate. Default is 0.
 */
data class PlayerConfig @JvmOverloads constructor(
        val bufferingMs: Int = 0,
        val thresholdMs: Int = 0,
        val offsetMs: Int = 0,
        val preferredBitrate: Int = 0,
) {

    /**
     * Builder class for constructing PlayerConfig objects.
     * Provides a fluent interface for setting configuration options.
     */
    class Builder {
        /** The buffer duration in milliseconds. Default is 0. */
        private var bufferingMs: Int = 0

        /** The threshold duration in milliseconds. Default is 0. */
        private var thresholdMs: Int = 0

        /** The offset duration in milliseconds. Default is 0. */
        private var offsetMs: Int = 0

        /** The preferred video bitrate. Default is 0. */
        private var preferredBitrate: Int = 0

        /**
         * Sets the buffer duration.
         * @param value The buffer duration in milliseconds
         * @return This builder for method chaining
         */
        fun setBufferingMs(value: Int): Builder = apply { bufferingMs = value }

        /**
         * Sets the threshold duration.
         * @param value The threshold duration in milliseconds
         * @return This builder for method chaining
         */
        fun setThresholdMs(value: Int): Builder = apply { thresholdMs = value }

        /**
         * Sets the offset duration.
         * @param value The offset duration in milliseconds
         * @return This builder for method chaining
         */
        fun setOffsetMs(value: Int): Builder = apply { offsetMs = value }

        /**
         * Sets the preferred video bitrate.
         * @param value The preferred bitrate
         * @return This builder for method chaining
         */
        fun setPreferredBitrate(value: Int): Builder = apply { preferredBitrate = value }

        /**
         * Creates a new PlayerConfig instance with the configured settings.
         * @return a new PlayerConfig with the specified settings
         */
        fun create(): PlayerConfig {
            // Arguments are passed by position in the constructor's order; reordering the data
            // class fields would silently swap these values.
            return PlayerConfig(bufferingMs, thresholdMs, offsetMs, preferredBitrate)
        }
    }
}
