#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt), builds the resource table and R classes with aapt,
# and puts each AAR's classes.jar on the class path (target/classes; the androidx.test ones in target/test-classes).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars $T/generated-sources/aapt
mkdir -p $T/aars $T/generated-sources/aapt $T/classes $T/test-classes
res_args=(-S src/main/res)
packages=(com.cysano.common cn.edu.vellelor.utils)
i=0
IFS=: read -ra aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
  i=$((i + 1))
  d=$T/aars/$i
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    case "$aar" in
      */androidx/test/*) unzip -qo "$d/classes.jar" -d $T/test-classes ;;
      *) unzip -qo "$d/classes.jar" -d $T/classes ;;
    esac
  fi
  case "$aar" in */androidx/test/*) continue ;; esac
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    # aapt v1 rejects forms that newer AARs use: <id name="x"/> and format on android: attrs
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
    res_args+=(-S "$d/res")
  fi
done
# library layouts refer to ids by @+id before any values file declares them
mkdir -p $T/aars/ids/values
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aars/*/res 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > $T/aars/ids/values/ids.xml
res_args+=(-S $T/aars/ids)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.logomaker.logodesign$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${res_args[@]}" -A src/main/assets -J $T/generated-sources/aapt --extra-packages "$extra" \
  --output-text-symbols $T -F $T/resources.ap_
