set -e
mkdir -p target/generated-sources/r
AAR_RES=""; for d in design appcompat-v7 recyclerview-v7 transition; do AAR_RES="$AAR_RES -S ../aars/target/$d/res"; done
aapt package -f -m --auto-add-overlay --extra-packages android.support.design:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.transition:android.support.compat:android.support.coreui:android.support.fragment -M ../src/main/AndroidManifest.xml -S ../src/main/res $AAR_RES -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
