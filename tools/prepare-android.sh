#!/usr/bin/env bash
# Run by Maven at generate-sources. Unzips each AAR's classes onto the class path (target/classes,
# or target/test-classes for the test-only ones), links the app's and the AARs' resources with
# Debian's aapt into target/resources.ap_ with the library R classes, and tells Robolectric where
# they are. aapt v1 needs attr as type 1, where R.java has anim: it links a copy of res/ with anim
# at type 2, and SwapTypeIds swaps the two back afterwards.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
gen=$target/generated-sources/aapt
rm -rf "$target/aar" "$target/res" "$gen"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res=() packages=()
for aar in "$target"/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -q "$aar" -d "$target/aar/$name"
    if [ ! -f "$target/aars/main/$name.aar" ]; then
        unzip -qo "$target/aar/$name/classes.jar" -d "$target/test-classes"
        continue
    fi
    unzip -qo "$target/aar/$name/classes.jar" -d "$target/classes"
    if [ -d "$target/aar/$name/res" ]; then res+=(-S "$target/aar/$name/res"); fi
    if [ -s "$target/aar/$name/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/aar/$name/AndroidManifest.xml")")
    fi
done
cp -r src/main/res "$target/res"
sed -i 's/\(type="anim" .* id="0x7f\)01/\102/' "$target/res/values/public.xml"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S "$target/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F "$target/resources.ap_"
rm "$gen/com/eldarel/imageload/R.java"
java tools/SwapTypeIds.java "$target/resources.ap_" 0x01 0x02 "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.eldarel.imageload
CONFIG
