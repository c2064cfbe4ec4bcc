package info.zalvirex.app_common.presentation.auth.restore_password
