/*
 * Holds a single integer status value for a camera, which can be changed after creation.
 */
package info.zalvirex.app_domain.cameras

data class AcsCameraStatus(
		var status: Int
)
