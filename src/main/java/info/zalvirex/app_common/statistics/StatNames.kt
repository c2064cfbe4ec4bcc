/*
 * Defines compile-time string constants whose values are readable Russian labels: Event holds
 * labels for screens, user actions and backend request/response steps, and Attr holds labels for
 * attached values such as camera ID, email or sum. StatNames itself holds no state. Event and Attr
 * are nested holders whose companion objects carry the constants, so callers write
 * StatNames.Event.APP_START or StatNames.Attr.CAMERA_ID without creating an instance. Each is a
 * const val, so its text is copied into each caller at compile time, and editing a value changes
 * what a caller passes only once that caller is rebuilt. Renaming an identifier leaves the text
 * untouched, while editing the text changes the label itself.
 */
package info.zalvirex.app_common.statistics

/**
 * Serves only as a namespace: it declares no properties or functions of its own, so an instance
 * can be constructed but carries nothing, and all content sits in the two nested classes.
 */
class StatNames {
    /**
     * Most labels follow a "Section. Subsection. Step" shape with dot-and-space separators, so
     * labels of one flow share a leading text such as "Камеры. " or "Оплата тарифа. ". When adding
     * a step to an existing flow, keep that prefix so it reads alongside its siblings. No two
     * constants here share a text, so each label belongs to exactly one constant, and a new
     * constant reusing an existing text could not be told apart from it.
     */
    class Event {
        /**
         * Putting the constants in a companion object rather than at top level keeps them
         * qualified by Event. A const val inside it compiles to a static final field on Event, so
         * Java code also reads it as StatNames.Event.APP_START.
         */
        companion object {
            /**
             * Запуск приложения
             */
            const val APP_START = "Запуск приложения"

            /**
             * Авторизация\регистрация. Форма
             */
            const val SIGN_UP_SHOW = "Регистрация. Форма"

            /**
             * Авторизация\регистрация. Форма
             */
            const val SIGN_IN_SHOW = "Авторизация. Форма"

            /**
             * Авторизация\регистрация. Демо версия
             */
            const val SIGN_IN_DEMO = "Авторизация. Демоверсия"
            /**
             * Names the sign-in screen's support call. The "Вызов службы поддержки" ending recurs
             * in TARIFF_LIST_SHOW_DETAIL_CALL_SUPPORT and CHANGE_TARIFF_NEED_PAY_CALL_SUPPORT,
             * each under its own section prefix, so the three labels differ by prefix alone.
             */
            const val SIGN_IN_CALL_SUPPORT = "Авторизация. Вызов службы поддержки"

            /**
             * Авторизация\регистрация. Запрос на бэк
             */
            const val SIGN_IN_REQUEST = "Авторизация. Запрос на бэк"

            /**
             * Авторизация\регистрация. Ответ
             */

            const val SIGN_IN_RESPONSE = "Авторизация. Ответ"

            /**
             * Авторизация\регистрация. Запрос на бэк
             */
            const val SIGN_UP_REQUEST = "Регистрация. Запрос на бэк"

            /**
             * Авторизация\регистрация. Ответ
             */
            const val SIGN_UP_RESPONSE = "Регистрация. Ответ"

            /**
             * Авторизация\регистрация. Выбран город
             */
            const val SIGN_UP_CHOSEN_CITY = "Регистрация. Выбран город"

            /**
             * Авторизация\регистрация. Подтверждение телефона. Форма
             */
            const val SIGN_UP_CONFIRM_PHONE_SHOW = "Регистрация. Подтверждение телефона. Форма"

            /**
             * Авторизация\регистрация. Подтверждение телефона. Запрос на бэк
             */
            const val SIGN_UP_CONFIRM_PHONE_REQUEST = "Регистрация. Подтверждение телефона. Запрос на бэк"

            /**
             * Авторизация\регистрация. Подтверждение телефона. Ответ
             */
            const val SIGN_UP_CONFIRM_PHONE_RESPONSE = "Регистрация. Подтверждение телефона. Ответ"

            /**
             * Авторизация\регистрация. Подтверждение почты. Форма
             */
            const val SIGN_UP_CONFIRM_EMAIL_SHOW = "Регистрация. Подтверждение почты. Форма"

            /**
             * Авторизация\регистрация. Просмотр условий обслуживания
             */
            const val SIGN_UP_POLICY_AGREE_SERVICES_SHOW = "Регистрация. Просмотр условий обслуживания"

            /**
             * Авторизация\регистрация. Согласие с условиями и политикой
             */
            const val SIGN_UP_POLICY_AGREE = "Регистрация. Согласие с условиями и политикой"

            /**
             * Проверка device token
             */
            const val REFRESH_DEVICE_TOKEN_SUCCESS = "Проверка девайс токена. Успех."
            /**
             * Pairs with REFRESH_DEVICE_TOKEN_SUCCESS as the two outcomes of one check. The two
             * texts differ only in the last word ("Успех." versus "Провал."), and unlike most
             * labels both end with a period.
             */
            const val REFRESH_DEVICE_TOKEN_FAILED = "Проверка девайс токена. Провал."

            /**
             * Запрос счета запрошен
             */
            const val PAYMENT_REQUEST_BILL_STARTED = "Оплата. Запросить счет"
            /**
             * Completes the bill pair under the "Оплата. " prefix: STARTED is worded as the action
             * ("Запросить счет", request the bill) and SUCCESS as its completion ("Счет
             * запрошен").
             */
            const val PAYMENT_REQUEST_BILL_SUCCESS = "Оплата. Счет запрошен"

            /**
             * Список тарифов
             */
            const val TARIFF_LIST = "Список тарифов"
            /**
             * These five detail labels build on the text "Подробная информация о тарифе", not on
             * TARIFF_LIST's "Список тарифов", so they group with each other rather than with the
             * list label. IS_CURRENT inserts "текущем" into the middle of the text, so it does not
             * share the exact prefix of the other four.
             */
            const val TARIFF_LIST_SHOW_DETAIL = "Подробная информация о тарифе"
            const val TARIFF_LIST_SHOW_DETAIL_IS_CURRENT = "Подробная информация о текущем тарифе"
            const val TARIFF_LIST_SHOW_DETAIL_CALL_SUPPORT = "Подробная информация о тарифе. Вызов службы поддержки"
            const val TARIFF_LIST_SHOW_DETAIL_CHANGE_TARIFF = "Подробная информация о тарифе. Подключить тариф"
            /**
             * Consists of the CHANGE_TARIFF text plus ". Ответ", the same answer suffix the camera
             * and sign-up flows use. In this flow, though, the preceding CHANGE_TARIFF label has
             * no "Запрос на бэк" ending.
             */
            const val TARIFF_LIST_SHOW_DETAIL_CHANGE_TARIFF_RESPONSE = "Подробная информация о тарифе. Подключить тариф. Ответ"

            /**
             * Главный экран. Управление камерами. Искать\Добавить камеру
             */
            const val MAIN_CAMERA_LIST_ADD_CAMERA = "Камеры. Подключить камеру"

            /**
             * Добавление камеры. Сканирование QR. Форма
             */
            const val CAMERA_ADD_SCAN_QR_SHOW = "Камеры. Добавление камеры. Сканирование QR. Форма"

            /**
             * Добавление камеры. Сканирование QR. QR код распознан
             */
            const val CAMERA_ADD_SCAN_QR_SUCCESS = "Камеры. Добавление камеры. Сканирование QR. QR код распознан"

            /**
             * Добавление камеры. Ручной ввод QR. Форма
             */
            const val CAMERA_ADD_INPUT_QR_SHOW = "Камеры. Добавление камеры. Ручной ввод QR. Форма"

            /**
             *  Запрос на бэк
             */
            const val CAMERA_ADD_REQUEST = "Камеры. Добавление камеры. Запрос на бэк"

            /**
             * Ответ
             */
            const val CAMERA_ADD_RESPONSE = "Камеры. Добавление камеры. Ответ"

            /**
             * Запрос прав доступа к камере на телефоне
             */
            const val CAMERA_ADD_SCAN_QR_CAMERA_PERMISSIONS_REQUEST = "Камеры. Добавление камеры. Сканирование QR. Запрос прав доступа к камере"

            /**
             * Приложение получило доступ к камере на телефоне
             */
            const val CAMERA_ADD_SCAN_QR_CAMERA_PERMISSIONS_GRANTED = "Камеры. Добавление камеры. Сканирование QR. Права доступа к камере выданы"

            /**
             * Подключение камеры. Куда ставит
             */
            const val CAMERA_INSTALLATION = "Камеры. Подключение камеры. Куда ставит"

            /**
             * Подключение камеры установка времени. Запрос на бэк
             */
            const val CAMERA_CONNECTING_CHANGE_TIME_ZONE_REQUEST = "Камеры. Подключение камеры. Часовой пояс. Запрос на бэк"

            /**
             * Подключение камеры установка времени. Ответ
             */
            const val CAMERA_CONNECTING_CHANGE_TIME_ZONE_RESPONSE = "Камеры. Подключение камеры. Часовой пояс. Ответ"

            /**
             * Подключение камеры установка времени. Форма
             */
            const val CAMERA_CONNECTING_CHANGE_TIME_ZONE_SHOW = "Камеры. Подключение камеры. Часовой пояс. Форма"

            /**
             * Подключение камеры шаг 2. Форма
             */
            const val CAMERA_CONNECTING_SET_CAMERA_NAME_SHOW = "Камеры. Подключение камеры. Имя камеры. Форма"

            /**
             * Подключение камеры шаг 2. Запрос на бэк
             */
            const val CAMERA_CONNECTING_SET_CAMERA_NAME_REQUEST = "Камеры. Подключение камеры. Имя камеры. Запрос на бэк"

            /**
             * Подключение камеры шаг 2. Ответ
             */
            const val CAMERA_CONNECTING_SET_CAMERA_NAME_RESPONSE = "Камеры. Подключение камеры. Имя камеры. Ответ"

            /**
             * Подключение камеры. Автоматическая настройка. Начало
             */
            const val CAMERA_CONNECTING_CHECKING_STATUS_START = "Камеры. Подключение камеры.Автоматическая настройка. Начало"

            /**
             * Подключение камеры. Автоматическая настройка. Завершена
             */
            const val CAMERA_CONNECTING_CHECKING_STATUS_COMPLETE = "Камеры. Подключение камеры.Автоматическая настройка. Завершена"

            /**
             * Подключение камеры. Автоматическая настройка. Ошибка
             */
            const val CAMERA_CONNECTING_CHECKING_STATUS_ERROR = "Камеры. Подключение камеры.Автоматическая настройка. Ошибка"

            /**
             * Камера подключена. Форма
             */
            const val CAMERA_CONNECTING_COMPLETE = "Камеры. Камера подключена. Форма"

            /**
             * Главный экран. Управление камерами. Посмотреть онлайн
             */
            const val MAIN_CAMERA_LIST_SHOW_LIVE = "Камеры. Открыть онлайн"

            /**
             * Главный экран. Управление камерами. Список
             */
            const val MAIN_CAMERA_LIST = "Камеры. Список"

            /**
             * Просмотр онлайна. Форма
             */
            const val CAMERA_PLAYER_LIVE_SHOW = "Камеры. Просмотр онлайна. Форма"

            /**
             * Переход в настройки камеры
             */
            const val CAMERA_PLAYER_LIVE_SETTINGS_SHOW = "Камеры. Просмотр онлайна. Настройки камеры. Форма"

            /**
             * Копирование серийного номера
             */
            const val CAMERA_PLAYER_LIVE_SETTINGS_SERIAL_NUMBER_COPY = "Камеры. Просмотр онлайна. Настройки камеры. Копирование серийного номера"

            /**
             * Настройки камеры. Обновление часового пояса. Запрос на бэк
             */
            const val CAMERA_PLAYER_LIVE_SETTINGS_CHANGE_TIME_ZONE_REQUEST = "Камеры. Просмотр онлайна. Настройки камеры. Обновление часового пояса. Запрос на бэк"

            /**
             * Настройки камеры. Обновление часового пояса. Ответ
             */
            const val CAMERA_PLAYER_LIVE_SETTINGS_CHANGE_TIME_ZONE_RESPONSE = "Камеры. Просмотр онлайна. Настройки камеры. Обновление часового пояса. Ответ"

            /**
             * Настройки камеры. Обновление названия. Запрос на бэк
             */
            const val CAMERA_PLAYER_LIVE_SETTINGS_CHANGE_NAME_REQUEST = "Камеры. Просмотр онлайна. Настройки камеры. Обновление названия. Запрос на бэк"

            /**
             * Настройки камеры. Обновление названия. Ответ
             */
            const val CAMERA_PLAYER_LIVE_SETTINGS_CHANGE_NAME_RESPONSE = "Камеры. Просмотр онлайна. Настройки камеры. Обновление названия. Ответ"

            /**
             * Настройки камеры. Конфигурация. Сохранить
             */
            const val CAMERA_CONFIG_CHANGE_PARAMETER = "Настройки камеры. Конфигурация. Сохранить"

            /**
             * Просмотр архива. Форма
             */
            const val CAMERA_PLAYER_ARCHIVE_SHOW = "Камеры. Архив. Просмотр"

            /**
             * Список чеков. Форма
             */
            const val PAYMENT_CHECK_LIST_SHOW = "Список чеков. Форма"

            /**
             * Список чеков. Выбраны чеки за дату
             */
            const val PAYMENT_CHECK_LIST_SHOW_BY_DATE = "Список чеков. Выбраны чеки за дату"

            /**
             * Детализация чека. Форма
             */
            const val PAYMENT_CHECK_LIST_CHECK_DETAIL_SHOW = "Детализация чека. Форма"

            /**
             * Детализация чека. Отправить чек. Запрос на бэк
             */
            const val PAYMENT_CHECK_LIST_CHECK_DETAIL_SEND_TO_EMAIL_REQUEST = "Детализация чека. Отправить чек. Запрос на бэк"

            /**
             * Детализация чека. Отправить чек. Ответ
             */
            const val PAYMENT_CHECK_LIST_CHECK_DETAIL_SEND_TO_EMAIL_RESPONSE = "Детализация чека. Отправить чек. Ответ"

            /**
             * Детализация чека. Сохранить на телефон. Начало
             */
            const val PAYMENT_CHECK_LIST_CHECK_DETAIL_DOWNLOAD_START = "Детализация чека. Сохранить на телефон. Начало"

            /**
             * Детализация чека. Сохранить на телефон. Ошибка при скачивании
             */
            const val PAYMENT_CHECK_LIST_CHECK_DETAIL_DOWNLOAD_FAILED = "Детализация чека. Сохранить на телефон. Ошибка при скачивании"

            /**
             * Стартовое меню
             */
            const val START_MENU_SIGN_UP = "Меню new: Создать аккаунт"
            /**
             * The start-menu labels use the "Меню new: " prefix with a colon instead of dot
             * separators. The three entries match the create-account, sign-in and demo-access
             * choices by their wording.
             */
            const val START_MENU_SIGN_IN = "Меню new: Войти"
            const val START_MENU_DEMO = "Меню new: Смотреть демо-доступ"
            /**
             * Баланс
             */
            const val MAIN_BALANCE_PAY_WEB_VIEW_START = "Баланс. WEBVIEW. Начало оплаты"
            /**
             * The balance labels tell payment channels apart by the second segment: "WEBVIEW",
             * "Google Pay", or the saved-card wording. The WEBVIEW and Google Pay channels each
             * have a start/result pair, while the saved-card path is covered only by PAY_COMPLETE.
             */
            const val MAIN_BALANCE_PAY_SHOW_CARDS = "Баланс. Управление картами"
            const val MAIN_BALANCE_RECOMMENDED_PAY_DETALIZATION = "Баланс. Рекомендуемый платеж. Детализация"
            const val MAIN_BALANCE_PAY_COMPLETE = "Баланс. Оплатить с привязанной карты. Результат оплаты"
            /**
             * Ends in the same "Результат оплаты" as PAY_COMPLETE and PAY_GOOGLE_COMPLETE, so only
             * the middle segment identifies which channel finished.
             */
            const val MAIN_BALANCE_PAY_WEB_VIEW_COMPLETE = "Баланс. WEBVIEW. Результат оплаты"
            const val MAIN_BALANCE_INPUT_EMAIL = "Баланс Оплатить с карты. Ввод email для отправки чека"
            const val MAIN_BALANCE_CHOSEN_CARD = "Баланс. Выбрана карта для оплаты"
            /**
             * CHOSEN_CARD and CHOSEN_NEW_CARD separate picking a saved card from choosing to enter
             * a new one. The tariff-payment section has a matching
             * CHANGE_TARIFF_NEED_PAY_CHOSEN_NEW_CARD.
             */
            const val MAIN_BALANCE_CHOSEN_NEW_CARD = "Баланс. Выбрана новая карта для оплаты"
            const val MAIN_BALANCE_PAY_GOOGLE_START = "Баланс. Google Pay. Начало оплаты"
            const val MAIN_BALANCE_PAY_GOOGLE_COMPLETE = "Баланс. Google Pay. Результат оплаты"
            /**
             * Демо
             */
            const val DEMO_OPEN_SITE = "Демо. Открыть сайт"
            /**
             * The demo labels use two prefixes: DEMO_OPEN_SITE starts with "Демо. ", and the rest
             * start with "Демо-доступ: " and use colons as separators.
             */
            const val DEMO_LOGOUT = "Демо-доступ: Выйти"
            const val DEMO_CAMERA_ORDER_SEND = "Демо-доступ: Заявка: Оставить заявку"
            /**
             * ORDER_HAS and ORDER_WANT are the two kinds of request: connecting a camera ("на
             * подключение") and buying one ("на покупку"). The _CLICK labels below use the
             * matching button wording ("Подключить свою камеру", "Купить камеру").
             */
            const val DEMO_CAMERA_ORDER_HAS = "Демо-доступ: Заявка на подключение"
            const val DEMO_CAMERA_ORDER_WANT = "Демо-доступ: Заявка на покупку"
            const val DEMO_CAMERA_BUY_CLICK = "Демо-доступ: Купить камеру"
            const val DEMO_CAMERA_ORDER_HAS_CLICK = "Демо-доступ: Подключить свою камеру"
            /**
             * Карты для оплаты
             */
            const val CARD_LIST_SHOW = "Карты для оплаты. Форма"
            /**
             * The card-list labels share "Карты для оплаты. ". ADD_CARD_STARTED and
             * ADD_CARD_SUCCESS bracket adding a card, while DELETE_CARD has no result counterpart.
             */
            const val CARD_LIST_DELETE_CARD = "Карты для оплаты. Удаление карты"
            const val CARD_LIST_ADD_CARD_STARTED = "Карты для оплаты. Добавить новую карту"
            const val CARD_LIST_ADD_CARD_SUCCESS = "Карты для оплаты. Карта добавлена"
            /**
             * Although it sits under the card list, its text names the auto-renewal hint
             * ("Автопродление. Подсказка"). It parallels MANAGEMENT_TARIFFS_AUTO_PAY_TIPS in the
             * tariff section.
             */
            const val CARD_LIST_TIPS_SHOW = "Карты для оплаты. Автопродление. Подсказка"
            /**
             * Экран меню
             */
            const val MAIN_OTHER_SHOW = "Экран Меню. Форма"
            /**
             * FEEDBACK_SEND and FEEDBACK_DIALOG_SEND sit among the menu labels but lack the "Экран
             * Меню. " prefix. The first falls under "Отзывы. ", and the second is the bare "Оценка
             * приложения" (app rating).
             */
            const val FEEDBACK_SEND = "Отзывы. Отправить"
            const val FEEDBACK_DIALOG_SEND = "Оценка приложения"
            /**
             * Each MAIN_OTHER_* label names one menu entry by its heading after "Экран Меню. ",
             * running from tariffs through balance, cards, help and feedback to logout.
             */
            const val MAIN_OTHER_TARIFFS = "Экран Меню. Управление тарифами"
            const val MAIN_OTHER_BALANCE = "Экран Меню. Баланс и оплата"
            const val MAIN_OTHER_CARDS = "Экран Меню. Карты для оплаты"
            const val MAIN_OTHER_HELP = "Экран Меню. Помощь"
            const val MAIN_OTHER_FEEDBACK = "Экран Меню. Обратная связь"
            const val MAIN_OTHER_LOGOUT = "Экран Меню. Выход из профиля"
            /**
             * Управление тарифами
             */
            const val MANAGEMENT_TARIFFS_SHOW = "Управление тарифами. Форма"
            const val MANAGEMENT_TARIFFS_CHANGE_TARIFF = "Управление тарифами. Сменить тариф"
            /**
             * Labels a change in the order of cameras, not of tariffs, as its text says ("Изменен
             * порядок камер").
             */
            const val MANAGEMENT_TARIFFS_CHANGE_SEQUENCE = "Управление тарифами. Изменен порядок камер"
            const val MANAGEMENT_TARIFFS_AUTO_PAY_ON_SHOW = "Управление тарифами. Автопродление. Форма"
            /**
             * Turning auto-renewal on and turning it off each have their own request/response pair
             * (ON_REQUEST/ON_RESPONSE and OFF_REQUEST/OFF_RESPONSE). Only the "on" side has a form
             * label, ON_SHOW.
             */
            const val MANAGEMENT_TARIFFS_AUTO_PAY_ON_REQUEST = "Управление тарифами. Автопродление. Запрос на бэк"
            const val MANAGEMENT_TARIFFS_AUTO_PAY_ON_RESPONSE = "Управление тарифами. Автопродление. Ответ"
            const val MANAGEMENT_TARIFFS_AUTO_PAY_TIPS = "Управление тарифами. Автопродление. Подсказка"
            const val MANAGEMENT_TARIFFS_AUTO_PAY_OFF_REQUEST = "Управление тарифами. Отключение автопродления. Запрос на бэк"

            const val MANAGEMENT_TARIFFS_AUTO_PAY_OFF_RESPONSE = "Управление тарифами. Отключение  автопродление. Ответ"
            /**
             * Смена тарифа. нужно оплатить
             */
            const val CHANGE_TARIFF_NEED_PAY_SHOW = "Оплата тарифа. Форма"
            /**
             * The tariff-payment labels begin with "Оплата тарифа. ", and the deeper steps append
             * to "Форма. ". For example, START is the form's pay-by-card action, and
             * SHOW_EMAIL_INPUT extends that same text with the step for entering an email for the
             * receipt.
             */
            const val CHANGE_TARIFF_NEED_PAY_START = "Оплата тарифа. Форма. Оплатить с карты"
            const val CHANGE_TARIFF_NEED_PAY_CHOSEN_NEW_CARD = "Оплата тарифа. Форма. Выбор карты. Новая карта"
            const val CHANGE_TARIFF_NEED_PAY_CALL_SUPPORT = "Оплата тарифа. Форма. Вызов службы поддержки"
            /**
             * WEB_VIEW_START and WEB_VIEW_COMPLETE repeat the balance section's WEBVIEW texts word
             * for word after the prefix. The two payment contexts therefore differ only by "Оплата
             * тарифа. " versus "Баланс. ".
             */
            const val CHANGE_TARIFF_NEED_PAY_WEB_VIEW_START = "Оплата тарифа. WEBVIEW. Начало оплаты"
            const val CHANGE_TARIFF_NEED_PAY_WEB_VIEW_COMPLETE = "Оплата тарифа. WEBVIEW. Результат оплаты"
            const val CHANGE_TARIFF_NEED_PAY_SHOW_EMAIL_INPUT = "Оплата тарифа. Форма. Оплатить с карты. Ввод email для отправки чека"
            /**
             * RESULT is the saved-card outcome and the counterpart of MAIN_BALANCE_PAY_COMPLETE.
             * Both texts end in "Оплатить с привязанной карты. Результат оплаты".
             */
            const val CHANGE_TARIFF_NEED_PAY_RESULT = "Оплата тарифа. Форма. Оплатить с привязанной карты. Результат оплаты"
            /**
             * Главный экран. Расписание. Смена интервала
             */
            const val SCHEDULE_CHANGE_INTERVAL = "Расписание. Изменение интервала"
            /**
             * Подключение общего доступа к камере. Добавление/удаление
             */
            const val CAMERA_SHARING_ADD = "Поделиться камерой. Добавление контакта"
            /**
             * Camera sharing has labels for adding, removing and editing access rights.
             * GROUP_SHARING_* below repeat the same three actions with "группой камер" in the
             * prefix, so cameras and groups share their action wording.
             */
            const val CAMERA_SHARING_REMOVE = "Поделиться камерой. Удаление контакта"
            const val CAMERA_SHARING_EDIT = "Поделиться камерой. Редактирование прав доступа"
            /**
             * Группы камер
             */
            /**
             * Группы камер. Просмотр списка групп
             */
            const val GROUPS_SHOW = "Группы камер. Просмотр списка групп"
            /**
             * Группы камер. Открытие формы добавления группы
             */
            const val GROUPS_ADD_GROUP = "Группы камер. Добавление группы"
            /**
             * Группы камер. Удаление группы
             */
            const val GROUPS_REMOVE_GROUP = "Группы камер. Удаление группы"
            /**
             * Группы камер. Добавление\удаление камер
             */
            const val GROUPS_CHANGE_CAMERAS = "Группы камер. Добавление/удаление камер"
            /**
             *  Общий доступ к группам
             */
            const val GROUP_SHARING_ADD = "Поделиться группой камер. Добавление контакта"
            const val GROUP_SHARING_REMOVE = "Поделиться группой камер. Удаление контакта"
            const val GROUP_SHARING_EDIT = "Поделиться группой камер. Редактирование прав доступа"
            /**
             * Группы камер. Просмотр группы
             */
            const val GROUPS_SHOW_GROUP = "Группы камер. Просмотр группы"
            /**
             * Сборщик отзывов
             */
            const val REVIEW_RATIONALE = "Сборщик отзывов. Проверка условий отображения"
            /**
             * REVIEW_RATIONALE (checking whether display conditions are met) and
             * REVIEW_INIT_SHOWING (starting to show the prompt) are both under "Сборщик отзывов.
             * ". Attr holds three further labels whose texts concern this review collector and
             * elapsed weeks.
             */
            const val REVIEW_INIT_SHOWING = "Сборщик отзывов. Инициализация показа"
        }
    }

    /**
     * Holds attribute labels, kept apart from Event so a key and an event can have similar
     * identifiers without colliding. Most keys are short Russian phrases naming one field;
     * CAMERA_ID, for example, is "ID камеры".
     */
    class Attr {
        /**
         * Uses the same companion-object layout as Event, so each key compiles to a static final
         * String field on Attr.
         */
        companion object {
            /**
             * BE_CODE and BE_MESSAGE share the "BE. " prefix, which keeps BE_MESSAGE distinct from
             * the plain MESSAGE key ("Сообщение").
             */
            const val BE_CODE = "BE. Код"
            const val BE_MESSAGE = "BE. Сообщение"
            /**
             * Unlike most keys, this text is a whole condition phrase (authorized before the
             * collector was added, or more than a week ago) rather than a field name.
             */
            const val AUTH_MORE_THAN_WEEK = "Авторизовался до добавления сборщика или больше недели назад"
            const val CAMERA_ID = "ID камеры"
            const val CAMERA_NAME = "Название камеры"
            const val CAMERA_COUNT = "Количество камер"
            const val CAMERA_MODEL = "Модель камеры"
            const val LOCATION_NAME = "Куда ставит камеру"
            const val QR_CODE = "QR код"
            const val SOUND = "Звук"
            const val ROUTER_MODEL = "Модель роутера"
            const val EMAIL = "Почта"
            const val PHONE = "Телефон"
            const val LOGIN = "Логин"
            const val CITY = "Город"
            const val APP_UUID = "UUID приложения"
            /**
             * FEEDBACK_VALUE ("value") and PACKAGE_NAME ("package") are the only keys written
             * wholly in Latin letters; every other key contains Cyrillic.
             */
            const val FEEDBACK_VALUE = "value"
            const val GROUP_NAME = "Название группы"
            const val CONTACT_NAME = "Имя контакта"
            const val PACKAGE_NAME = "package"
            /**
             * PARAMETER_ID, PARAMETER_NAME and PARAMETER_VALUE describe a single parameter, while
             * PARAMETER_LIST uses the plural "Параметры".
             */
            const val PARAMETER_ID = "Идентификатор параметра"
            const val PARAMETER_NAME = "Название параметра"
            const val PARAMETER_VALUE = "Значение параметра"
            const val PARAMETER_LIST = "Параметры"
            const val ORDER_SENT = "Заявка ушла"
            const val CARD_ID = "ID карты"
            /**
             * Its text asks "when to resume" rather than naming a start date, so go by the value,
             * not the identifier, when looking this key up.
             */
            const val TARIFF_START_DATE = "Когда возобновить"
            const val TIME = "Время"
            const val AGREE = "Согласен"
            const val DAYS_OF_WEEK = "Дни недели"
            const val START_TIME = "Время начала"
            const val END_TIME = "Время окончания"
            const val TARIFF_ID = "ID тарифа"
            const val SUM = "Сумма"
            /**
             * The five REQUISITES_* keys name payment-detail fields: account number, organization
             * INN, bank BIK, signer's full name and an email for documents. REQUISITES_EMAIL's
             * text differs from EMAIL's "Почта", so the two stay separate keys.
             */
            const val REQUISITES_ACCOUNT_NUMBER = "Номер расчетного счета"
            const val REQUISITES_INN = "ИНН организации"
            const val REQUISITES_BIK = "БИК Банка"
            const val REQUISITES_FULL_NAME = "ФИО подписанта"
            const val REQUISITES_EMAIL = "Почта для получения документов"
            const val AUTO_PAY = "Автопродление"
            /**
             * EVENTS_PUSH and EVENTS_TG name two notification channels by their texts ("События
             * пуш", "События телеграм").
             */
            const val EVENTS_PUSH = "События пуш"
            const val EVENTS_TG = "События телеграм"
            const val TARIFF_NAME = "Название тарифа"
            const val ARCHIVE = "Архив"
            const val MESSAGE = "Сообщение"
            /**
             * PHONE_NUMBER ("Номер телефона") and PHONE ("Телефон") have different texts, so they
             * are two separate keys even though both refer to a phone.
             */
            const val PHONE_NUMBER = "Номер телефона"
            const val REVIEW_NOT_COMPLETED = "Отзыв не был оставлен"
            const val REVIEW_SHOWED_MORE_THAN_WEEK = "Сборщик отзывов не был показан на этой неделе"
            const val DOMAIN = "Домен"
            /**
             * DATE_START/DATE_END and START_TIME/END_TIME are separate pairs: the first names
             * dates ("Дата"), the second times ("Время"). The word order in the identifiers is
             * reversed between the two pairs.
             */
            const val DATE_START = "Дата начала"
            const val DATE_END = "Дата окончания"
            const val CHECK_ID = "ID чека"
            /**
             * NAME ("Имя") is the generic key. CONTACT_NAME, CAMERA_NAME, GROUP_NAME and
             * TARIFF_NAME each have their own longer text, so none of them coincides with it.
             */
            const val NAME = "Имя"
        }
    }
}
