/*
 * Holds the app's user-interface text as mutable static String fields that start empty and are
 * filled by initViews in English or Arabic. initViews reads the current language code from the
 * SessionManager singleton. On an exact "en" or "ar" match it overwrites the text fields with that
 * language's wording, and other code then reads the fields directly. Because the fields are shared
 * global state, initViews has to run before any screen reads them, and running it again after the
 * stored code changes makes later reads return the new language. DECIMAL_FORMAT and DeviceType are
 * set at declaration and never touched by initViews.
 */
package com.garleria.deliveryboy.util;

import android.content.Context;

/**
 * Every member is static, so callers read the text as ConstantClass.name without an instance, and
 * one assignment changes what every later reader sees.
 */
public class ConstantClass {
    /**
     * This is the only final field. Read as a java.text.DecimalFormat pattern, 0.00 keeps at least
     * one integer digit and exactly two fraction digits, so 5 becomes "5.00", 0.5 becomes "0.50"
     * and 3.456 becomes "3.46".
     */
    public static final String DECIMAL_FORMAT = "0.00";
    /**
     * The field is not final and does not depend on language. initViews leaves it at "2" whatever
     * language is chosen, but any code can reassign it.
     */
    public static String DeviceType = "2";
    /**
     * Each text field from here on starts as an empty string, so reading one before initViews has
     * matched a language code gives "" instead of a label.
     */
    public static String Loading = "";
    public static  String something_went_wrong = "";
    public static String dashboard = "";
    public static String pending_orders = "";
    public static String reports = "";
    public static String logout = "";
    public static String history = "";
    public static String login = "";
    public static String email = "";
    public static String password = "";
    /**
     * forgotPassword and forgotpassword are distinct fields that differ only by case. In English
     * this one holds "Forgot Password ?" and the other holds plain "Forgot Password".
     */
    public static String forgotPassword = "";
    public static String email_cant_blank = "";
    public static String enter_valid_email = "";
    public static String password_cant_blank = "";
    public static String password_length_error = "";
    public static String forgotpassword = "";
    public static String submit = "";
    public static String change_password = "";
    public static String current_password = "";
    public static String new_password = "";
    public static String save_changes = "";
    public static String enter_current_password = "";
    public static String enter_new_password = "";
    public static String enter_confirm_password = "";
    public static String enter_new_confirm_is_same = "";
    public static String confirmpassword = "";
    public static String profile = "";
    public static String myEmail = "";
    public static String edit = "";
    /**
     * mobileNumber and mobile_number are separate fields. English gives both "Mobile Number",
     * while Arabic gives them different wording, so using one in place of the other changes only
     * the Arabic screens.
     */
    public static String mobileNumber = "";
    public static String vehicle = "";
    public static String reg_number = "";
    public static String member_since = "";
    public static String total_delivery = "";
    public static String order_details = "";
    public static String owes = "";
    public static String from = "";
    public static String to = "";
    public static String collected = "";
    public static String delivery_by = "";
    public static String recordPayment = "";
    public static String markAsDelivered = "";
    public static String specialInstructions = "";
    public static String total_payment_due = "";
    public static String profile_name = "";
    public static String mobile_number = "";
    public static String car = "";
    public static String bike = "";
    public static String bicycle = "";
    public static String save = "";
    public static String profile_name_valid = "";
    public static String mobilenumbervalid = "";
    public static String mobilenumberempty = "";
    public static String radiobuttonvaild = "";
    public static String regnumberempty = "";
    public static String TakePhoto = "";
    public static String AddPhoto = "";
    public static String card = "";
    public static String call = "";
    public static String total = "";
    /**
     * hash is set to "#" in both branches, so its value never varies with language.
     */
    public static String hash = "";
    public static String delivereies = "";
    public static String pickups = "";
    /**
     * pending gets a leading space in both languages. Text placed directly before it therefore
     * needs no separator: "3" + pending reads "3 Pending" in English.
     */
    public static String pending = "";
    public static String min = "";
    public static String toast_not_supported = "";
    public static String no_order_found = "";
    public static String delivered_orders = "";
    public static String delclined_orders = "";
    public static String cash = "";
    public static String pickup = "";
    public static String deliver = "";
    public static String call_restaurants = "";
    public static String markAspickup = "";
    public static String callCustomer = "";
    /**
     * order_id and OrderId are distinct fields. The Arabic order_id ends with " : " while the
     * English one has no suffix, so a value appended straight after order_id is separated only in
     * Arabic.
     */
    public static String order_id = "";
    public static String motorcycle = "";
    public static String no_special_instruction = "";
    public static String please_record_payment = "";
    /**
     * address and Address are different fields that receive identical text within each branch, so
     * either can be changed without affecting the other.
     */
    public static String address = "";
    public static String no_addres_found = "";
    public static String reports_no_order_found = "";
    public static String NoInternetConnection = "";
    public static String username = "";
    public static String usernamecannotbeblank = "";
    public static String email_id = "";
    public static String enter_your_email_id = "";
    public static String gender = "";
    public static String male = "";
    public static String female = "";
    public static String dob = "";
    public static String city = "";
    public static String country = "";
    public static String identity_number = "";
    public static String license_number = "";
    public static String license_expiry_date = "";
    public static String Language = "";
    public static String choose_language = "";
    public static String cancel = "";
    /**
     * lan_english and lan_arab get the same values in both branches, each language name written in
     * its own script. A language picker built from them therefore shows the same two choices
     * whichever language is active.
     */
    public static String lan_english = "";
    public static String lan_arab = "";
    public static String home = "";
    public static String cod = "";
    public static String online = "";
    public static String all = "";
    public static String ok = "";
    public static String select_payment_method = "";
    public static String received = "";
    public static String no_instruction = "";
    public static String cash_on_delivery = "";
    public static String show_navigation = "";
    public static String Driver_login_failed_unfortunately = "";
    public static String name = "";
    public static String OrderId = "";
    public static String Address = "";
    public static String accepted = "";
    public static String incomingOrders = "";
    public static String branchAddress = "";
    public static String customerAddress = "";
    public static String branchName = "";
    public static String customerName = "";
    public static String Return = "";
    public static String return_reason = "";
    public static String no_data_found = "";
    public static String apply = "";
    public static String item_Details = "";
    public static String quantity = "";
    public static String Price = "";
    public static String OrderNotes = "";


    /**
     * Compares SessionManager.getInstance().getLanguageCode() using equals, so matching is exact
     * and case-sensitive. "en" fills the English text and "ar" the Arabic text. "EN", "en-US" or
     * any other code assigns nothing, so each field keeps what it held before: empty on a first
     * call, or the previous language's text on a later one. A null code throws
     * NullPointerException at the first equals call. Repeated calls with the same code give the
     * same result, since the branches only assign fields.
     */
    public static void initViews(Context context) {

        // English is tested first. When the code is "en", the Arabic test below is never
        // evaluated.
        if (SessionManager.getInstance().getLanguageCode().equals("en")) {
            // The order of assignments within a branch has no effect, since each line writes a
            // different field. OrderNotes sits mid-list in this branch and near the top of the
            // Arabic branch.
            AddPhoto = "Add Photo";
            TakePhoto = "Take Photo";
            regnumberempty = "Register number cannot be blank";
            radiobuttonvaild = "Select Vehicle Type";
            mobilenumberempty = "Mobile number cannot be blank";
            mobilenumbervalid = "Enter valid mobile number";
            profile_name_valid = "Profile name cannot be blank";
            Loading = "Loading";
            something_went_wrong = "Something went wrong";
            dashboard = "Dashboard";
            pending_orders = "Pending Orders";
            reports = "Reports";
            logout = "Logout";
            history = "Orders History";
            login = "Login";
            email = "Email";
            password = "Password";
            forgotPassword = "Forgot Password ?";
            email_cant_blank = "Email can't blank";
            enter_valid_email = "Enter valid email id";
            password_cant_blank = "Password can't blank";
            // This class only stores the message and enforces no length. Editing the number in
            // this text changes what users read, not any rule.
            password_length_error = "Password length should be greater than 6";
            forgotpassword = "Forgot Password";
            submit = "Submit";
            change_password = "Change Password";
            current_password = "Current Password";
            new_password = "New Password";
            save_changes = "Save Changes";
            enter_current_password = "Enter current password";
            enter_new_password = "Enter new password";
            enter_confirm_password = "Enter confirm password";
            enter_new_confirm_is_same = "Confirm password should be same as new password";
            confirmpassword = "Confirm Password";
            profile = "Profile";
            myEmail = "My Email";
            edit = "Edit";
            mobileNumber = "Mobile Number";
            vehicle = "Vehicle";
            reg_number = "Registration Number";
            member_since = "Member Since";
            total_delivery = "Total Delivery";
            order_details = "Order Details";
            owes = "Owes";
            from = "From";
            to = "To";
            // OrderNotes is assigned here in the English branch and separately in the Arabic one,
            // so adding a new field means adding a line to both branches. Otherwise it stays
            // empty, or stale after a switch, in the language that lacks it.
            OrderNotes = "Order Notes";
            collected = "Collected";
            delivery_by = "Delivery by";
            recordPayment = "Record Payment";
            markAsDelivered = "Mark as delivered";
            specialInstructions = "Special Instructions";
            total_payment_due = "Total payment due";
            profile_name = "Profile Name";
            mobile_number = "Mobile Number";
            car = "Car";
            bike = "Bike";
            bicycle = "Bicycle";
            save = "Save";
            card = "Card";
            call = "Call";
            total = "Total";
            // The same "#" is assigned again in the Arabic branch, so the symbol stays
            // language-neutral.
            hash = "#";
            delivereies = "Deliveries";
            pickups = "Pickups";
            // The leading space is part of the value itself. Trimming it here would join this word
            // directly to the text placed before it.
            pending = " Pending";
            min = "min";
            toast_not_supported = "This device is not supported. Google Play Services not installed!";
            no_order_found = "No Orders Found";
            delivered_orders = "Delivered Orders";
            delclined_orders = "Declined Orders";
            cash = "Cash";
            pickup = "Pickup";
            deliver = "Deliver";
            call_restaurants = "Call To Branch";
            markAspickup = "Mark as pickup";
            callCustomer = "Call Customer";
            order_id = "Order ID";
            motorcycle = "Motorcycle";
            no_special_instruction = "No Special Instruction have been added.";
            please_record_payment = "Please record the payment and continue";
            address = "Address";
            no_addres_found = "No Address Found";
            reports_no_order_found = "There are no orders";
            NoInternetConnection = "No Internet Connection";
            username = "Username";
            usernamecannotbeblank = "Mobile Number cannot be blank.";
            email_id = "Email Id";
            enter_your_email_id = "Enter Your Email";
            gender = "Gender";
            male = "Male";
            female = "Female";
            dob = "Data of Birth";
            city = "City";
            country = "Country";
            identity_number = "Identity Number";
            license_number = "License Number";
            license_expiry_date = "License Expiry Date";
            Language = "Language";
            choose_language = "Choose Language";
            cancel = "Cancel";
            lan_english = "English";
            // lan_arab holds Arabic script even in the English branch, matching the value the
            // Arabic branch assigns.
            lan_arab = "عربى";
            home = "Home";
            cod = "COD";
            online = "Online";
            all = "All";
            ok = "ok";
            select_payment_method = "Select Payment Method";
            received = "Order Time";
            no_instruction = "No instruction available";
            cash_on_delivery = "Cash on Delivery";
            show_navigation = "Show Navigation";
            Driver_login_failed_unfortunately = "Driver login failed unfortunately";
            name = "Name";
            OrderId = "Order Id";
            Address = "Address";
            accepted = "Accepted Orders";
            incomingOrders = "Incoming Orders";
            customerName = "Customer Name";
            branchName = "Branch Name";
            customerAddress = "Customer Address";
            branchAddress = "Branch Address";
            Return = "Return";
            return_reason = "Return Reason";
            no_data_found = "No data found";
            apply = "Apply";
            item_Details = "Item Details";
            quantity = "Quantity";
            Price = "Price";

        } else if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            // The Arabic assignments mirror the English branch field for field in a different
            // order. Any field the two branches disagree on would keep a stale value after
            // switching languages.
            AddPhoto = "إضافة صورة";
            OrderNotes = "ترتيب ملاحظات";
            TakePhoto = "التقاط صورة";
            regnumberempty = "لا يمكن ترك رقم السجل فارغا";
            radiobuttonvaild = "حدد نوع المركبة";
            mobilenumberempty = "لا يمكن ترك رقم الجوال فارغا";
            mobilenumbervalid = "أدخل رقم جوال صالحا";
            profile_name_valid = "لا يمكن ترك حقل اسم الملف الشخصي فارغا";
            Loading = "تحميل";
            something_went_wrong = "حدث خطأ ما";
            dashboard = "الصفحة الرئيسية";
            pending_orders = "أوامر معلقة";
            reports = "تقارير";
            logout = "الخروج";
            history = "تاريخ الطلبات";
            login = "دخول";
            email = "مينا";
            password = "كلمة المرور";
            forgotPassword = "نسيت كلمة المرور؟";
            email_cant_blank = "لا يمكن ترك حقل البريد الإلكتروني فارغا";
            enter_valid_email = "أدخل معرف بريد إلكتروني صالحا";
            password_cant_blank = "لا يمكن ترك كلمة المرور فارغة";
            password_length_error = "يجب أن يكون طول كلمة المرور أكبر من 6";
            forgotpassword = "نسيت كلمة المرور";
            submit = "عرض";
            change_password = "تغيير كلمة المرور";
            current_password = "كلمة المرور الحالية";
            new_password = "كلمة المرور الجديدة";
            save_changes = "حفظ التغييرات";
            enter_current_password = "أدخل كلمة المرور الحالية";
            enter_new_password = "أدخل كلمة مرور جديدة";
            enter_confirm_password = "أدخل تأكيد كلمة المرور";
            enter_new_confirm_is_same = "يجب أن يكون تأكيد كلمة المرور هو نفس كلمة المرور الجديدة";
            confirmpassword = "تأكيد كلمة المرور";
            profile = "البيانات الشخصية";
            myEmail = "البريد الإلكتروني الخاص بي";
            edit = "تحرير";
            mobileNumber = "رقم الجوال";
            vehicle = "مركبة";
            reg_number = "رقم التسجيل";
            member_since = "عضو منذ";
            total_delivery = "إجمالي التسليم";
            order_details = "تفاصيل النظام";
            owes = "مدين";
            from = "من";
            to = "إلى";
            collected = "جمع";
            delivery_by = "التوصيل بواسطه";
            recordPayment = "طريقة الدفع";
            markAsDelivered = "وضع علامة كما تم تسليمها";
            specialInstructions = "تعليمات خاصة";
            total_payment_due = "إجمالي المبلغ المستحق";
            profile_name = "اسم الشخصية";
            mobile_number = "رقم الهاتف المحمول";
            car = "سيارة";
            bike = "دراجة هوائية";
            bicycle = "دراجة";
            save = "حفظ";
            card = "بطاقة";
            call = "مكالمة";
            total = "مجموع";
            // This is the same literal as in the English branch, so hash reads identically
            // whichever language is active.
            hash = "#";
            delivereies = "التسليم";
            pickups = "التقاطات";
            // The Arabic value keeps the same leading space as the English one, so a number joined
            // in front of it is separated in both languages.
            pending = " قيد الانتظار";
            min = "دقيقة";
            toast_not_supported = "لا يتم اعتماد هذا الجهاز. لم يتم تثبيت خدمات غوغل بلاي!";
            no_order_found = "لم يتم العثور على أية طلبات";
            delivered_orders = "تسليم الطلبات";
            delclined_orders = "الطلبات المرفوضة";
            cash = "السيولة النقدية";
            pickup = "امسك";
            deliver = "ايصال";
            call_restaurants = "دعوة المطاعم";
            markAspickup = "علامة كما بيك اب";
            callCustomer = "الاتصال بالعميل";
            // Unlike the English order_id, this value ends with " : ", so the Arabic label already
            // carries its own separator before whatever follows.
            order_id = "رقم التعريف الخاص بالطلب : ";
            motorcycle = "دراجة نارية";
            no_special_instruction = "لم تتم إضافة أي تعليمات خاصة.";
            please_record_payment = "يرجى تسجيل الدفع والاستمرار";
            address = "عنوان";
            no_addres_found = "لم يتم العثور على عنوان";
            reports_no_order_found = "لا توجد أوامر";
            NoInternetConnection = "لا يوجد اتصال إنترنت";
            username = "اسم المستخدم";
            usernamecannotbeblank = "اسم المستخدم لا يمكن أن يكون فارغا.";
            email_id = "عنوان الايميل";
            enter_your_email_id = "أدخل بريدك الإلكتروني";
            gender = "جنس";
            male = "الذكر";
            female = "إناثا";
            dob = "بيانات الولادة";
            city = "مدينة";
            country = "بلد";
            identity_number = "رقم الهوية";
            license_number = "رقم الرخصة";
            license_expiry_date = "تاريخ انتهاء صلاحية الترخيص";
            Language = "لغة";
            choose_language = "اختر اللغة";
            cancel = "إلغاء";
            // This is identical to the English branch's assignment, which keeps the language
            // picker labels fixed across a switch.
            lan_english = "English";
            lan_arab = "عربى";
            home = "الصفحة الرئيسية";
            cod = "الدفع كاش";
            online = "عبر الانترنت";
            all = "الكل";
            ok = "حسنا";
            select_payment_method = "اختار طريقة الدفع";
            received = "تم الاستلام";
            no_instruction = "لا توجد تعليمات متاحة";
            cash_on_delivery = "الدفع عن الاستلام";
            show_navigation = "إظهار التنقل";
            Driver_login_failed_unfortunately = "فشل تسجيل الدخول سائق للأسف";
            name = "اسم";
            OrderId = "رقم التعريف الخاص بالطلب";
            // Address gets the same Arabic text as address a few lines above, matching how the
            // English branch treats the pair.
            Address = "عنوان";
            accepted = "الطلبات المقبولة";
            incomingOrders = "الطلبات الواردة";
            customerName = "اسم الزبون";
            branchName = "اسم الفرع";
            customerAddress = "عنوان العميل";
            branchAddress = "عنوان فرع";
            Return = "ارجاع الطلب";
            return_reason = "سبب عودة";
            no_data_found = "لاتوجد بيانات";
            apply = "تطبيق";
            item_Details = "تفاصيل العنصر";
            quantity = "كمية";
            // After this last assignment initViews returns without a value and signals nothing. A
            // caller that copied a field into a local variable or a view before a language switch
            // keeps the old String until it reads the field again.
            Price = "السعر";
        }
    }
}
